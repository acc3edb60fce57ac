/*
 * Turns a data object mapping group names to arrays into a list of GroupInfo, one per array-valued
 * key, each holding a Summary per element. Unlike the comment-list parsing, a missing data object
 * gives the listener null rather than an empty list. A failed request or an absent body also gives
 * null.
 */
package app.api.callbacks

import app.data.Summary
import app.data2.GroupInfo
import app.dialogs.parseJsonObject
import requests.Callback
import okhttp3.ResponseBody
import transport.ApiResult

class SectionListCallback(private val listener: (ArrayList<GroupInfo>?) -> Unit) :
    Callback<ResponseBody>() {

    override fun onSuccess(response: ApiResult<ResponseBody>?) {
        response?.body?.string()?.also {
            val group = parseJsonObject(it)?.optJSONObject("data")
            if (group != null) {
                val groupIds = group.keys()
                val groups = ArrayList<GroupInfo>()

                while (groupIds.hasNext()) {
                    val groupName = groupIds.next()
                    // Non-array values are skipped, and the order of the groups follows the order
                    // in which keys() yields the names.
                    group.optJSONArray(groupName)?.also { block ->
                        val groupInfo = GroupInfo()
                        groupInfo.title = groupName

                        val summaries = ArrayList<Summary>()
                        for (i in 0 until block.length()) {
                            val obj = block.optJSONObject(i)
                            val summary = Summary()

                            // Element fields land in generic slots: imgURL in title, content_title
                            // in subtitle, uniqid in body. A non-object element still adds an
                            // empty Summary, keeping one Summary per element.
                            obj?.also {
                                val cat = it.optString("cat")
                                val cover_id = it.optString("cover_id")
                                summary.title = it.optString("imgURL")
                                val cover_key = it.optString("cover_key")
                                val cover_name = it.optString("cover_name")
                                val content_id = it.optString("content_id")
                                summary.subtitle = it.optString("content_title")
                                summary.body = it.optString("uniqid")
                            }
                            summaries.add(summary)
                        }

                        groupInfo.items = summaries
                        groups.add(groupInfo)
                    }
                }

                // A data object with no array values yields an empty list, not null.
                listener.invoke(groups)
            } else {
                listener.invoke(null)
            }
        } ?: kotlin.run {
            listener.invoke(null)
        }
    }

    override fun onFailure(failureMessage: String?) {
        listener.invoke(null)
    }
}
