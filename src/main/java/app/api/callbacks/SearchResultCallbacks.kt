package app.api.callbacks

import app.data.Video
import app.dialogs.parseJsonObject
import app.listing.ServiceListItem
import app.media3.MediaItem
import okhttp3.ResponseBody
import org.json.JSONObject
import requests.Callback
import transport.ApiResult

/**
 * The search replies: each element of "data" is parsed into the row type the search list shows.
 * A failed call or a reply without the array delivers null.
 */
open class SearchListCallback(
    private val listener: (ArrayList<Any>?) -> Unit,
    private val parse: (JSONObject) -> Any
) : Callback<ResponseBody>() {

    override fun onSuccess(response: ApiResult<ResponseBody>?) {
        val array = parseJsonObject(response?.body?.string())?.optJSONArray("data")
        if (array == null) {
            listener.invoke(null)
            return
        }
        val items = ArrayList<Any>()
        for (i in 0 until array.length()) array.optJSONObject(i)?.let { items.add(parse(it)) }
        listener.invoke(items)
    }

    override fun onFailure(error: String?) {
        listener.invoke(null)
    }
}

/** Content search: Video rows. */
class ContentCallback(listener: (ArrayList<Any>?) -> Unit) :
    SearchListCallback(listener, { Video.PARSER.parse(it) })

/** Festival search: MediaItem rows. */
class ItemListCallback(listener: (ArrayList<Any>?) -> Unit) :
    SearchListCallback(listener, { MediaItem.fromJson(it) })

/** Service-ad search: ServiceListItem rows. */
class ServiceCallback(listener: (ArrayList<Any>?) -> Unit) :
    SearchListCallback(listener, { ServiceListItem.fromJson(it) })
