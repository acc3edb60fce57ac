/*
 * Turns a JSON response into a list of CommentBlock objects for the listener. The response's data
 * object maps group names to arrays of entries. Each key whose value is an array becomes one
 * CommentBlock, which holds one Detail per array element. The listener gets null when there is no
 * body or the request fails. It gets an empty list when the body has no data object.
 */
package app.api.callbacks

import app.data.Detail
import app.data2.CommentBlock
import app.dialogs.parseJsonObject
import requests.Callback
import okhttp3.ResponseBody
import transport.ApiResult

class CommentListCallback(private val listener: (ArrayList<Any>?) -> Unit) :
    Callback<ResponseBody>() {

    override fun onSuccess(response: ApiResult<ResponseBody>?) {
        // string() reads the whole response body into memory, and all parsing below works on that
        // one string.
        response?.body?.string()?.also {
            val group = parseJsonObject(it)?.optJSONObject("data")
            val groups = ArrayList<Any>()
            if (group != null) {
                val groupIds = group.keys()

                while (groupIds.hasNext()) {
                    val groupName = groupIds.next()
                    // Keys whose value is not an array are skipped, so they add no block.
                    group.optJSONArray(groupName)?.also { block ->
                        val groupInfo = CommentBlock()
                        groupInfo.title = groupName

                        val sections = ArrayList<Detail>()
                        for (i in 0 until block.length()) {
                            val obj = block.optJSONObject(i)
                            val summary = Detail()

                            // A non-object element still yields an empty Detail, so sections keeps
                            // one entry per array element; for example, three elements, one of
                            // them a number, give three Details.
                            obj?.also {
                                val cat = it.optString("cat")
                                val cover_id = it.optString("cover_id")
                                summary.first = it.optString("imgURL")
                                val cover_key = it.optString("cover_key")
                                val cover_name = it.optString("cover_name")
                                val content_id = it.optString("content_id")
                                summary.second = it.optString("content_title")

                                // Comment time and text are filled only when user_comment is an
                                // object; otherwise third and fourth keep their Detail defaults.
                                it.optJSONObject("user_comment")?.also { comment ->
                                    summary.third = comment.optString("comment_time")
                                    summary.fourth = comment.optString("comment_text")
                                }

                                summary.fifth = it.optString("uniqid")
                            }
                            sections.add(summary)
                        }

                        groupInfo.sections = sections
                        groups.add(groupInfo)
                    }
                }
            }

            listener.invoke(groups)
        } ?: kotlin.run {
            listener.invoke(null)
        }
    }

    override fun onFailure(failureMessage: String?) {
        listener.invoke(null)
    }
}
