/*
 * Parses a data array of listings into ListItem objects and reports them to a three-argument
 * listener. The arguments are whether the call succeeded, whether the failure carried code 2, and
 * the items. Success gives (true, false, items); an absent body gives (false, false, null).
 */
package app.api.callbacks

import app.dialogs.parseJsonObject
import app.listing.ListItem
import requests.Callback
import okhttp3.ResponseBody
import transport.ApiResult

class ListingStatusCallback(private val listener: (Boolean, Boolean, ArrayList<ListItem>?) -> Unit) :
    Callback<ResponseBody>() {

    override fun onSuccess(response: ApiResult<ResponseBody>?) {
        response?.body?.string()?.also { string ->
            val stat = parseJsonObject(string)?.optJSONArray("data")
            val items = ArrayList<ListItem>()
            if (stat != null) {
                for (i in 0 until stat.length()) {
                    // Elements that are not objects are skipped, so items can be shorter than the
                    // array.
                    stat.optJSONObject(i)?.also {
                        val item = ListItem()
                        item.title = it.optString("title")
                        item.description = it.optString("description")
                        val price = it.optString("price").replace("null", "")
                        item.type = it.optString("type")
                        items.add(item)
                    }
                }
            }

            // An absent or non-array data still counts as success, with an empty list.
            listener.invoke(true, false, items)

        } ?: kotlin.run {
            listener.invoke(false, false, null)
        }
    }

    override fun onFailure(failureMessage: String?) {

        val obj = parseJsonObject(failureMessage)

        // An unparsable message or a missing code yields 0, which takes the else branch.
        val code = obj?.optInt("code") ?: 0

        if (code == 2) {
            listener.invoke(false, true, null)
        } else {
            listener.invoke(false, false, null)
        }
    }
}
