/*
 * Builds one ItemDetail from a response's data object and passes it to the listener. Text fields
 * go through getStringOrNull, and images become SlideItem entries with resolved URLs. With a body
 * but no data object, the listener still gets an ItemDetail left at its defaults. Only an absent
 * body or a failed request gives null.
 */
package app.api.callbacks

import app.dialogs.getStringOrNull
import app.dialogs.parseJsonObject
import app.listing.ItemDetail
import com.lormevio.app.models.items.SlideItem
import com.google.gson.internal.CoroutineUtils
import requests.Callback
import okhttp3.ResponseBody
import transport.ApiResult

class ItemDetailCallback(private val listener: (ItemDetail?) -> Unit) :
    Callback<ResponseBody>() {

    override fun onSuccess(response: ApiResult<ResponseBody>?) {
        response?.body?.string()?.also { string ->
            val actual = parseJsonObject(string)?.optJSONObject("data")
            val item = ItemDetail()
            if (actual != null) {
                val id = actual.optString("id")
                item.title = getStringOrNull(actual, "title")
                item.price = getStringOrNull(actual, "price")
                item.description = getStringOrNull(actual, "description")
                item.phone = getStringOrNull(actual, "phone")
                item.location = getStringOrNull(actual, "location")
                item.ageGroup = getStringOrNull(actual, "ageGroup")
                item.address = getStringOrNull(actual, "address")
                item.gender = getStringOrNull(actual, "gender")
                item.publishDate = getStringOrNull(actual, "date_format")
                // An absent or JSON-null is_phone reads as false, so getBoolean is never reached
                // for it.
                item.isPhone = if (actual.isNull("is_phone")) false else actual.getBoolean("is_phone")

                val extra = actual.optJSONObject("extra")
                if (extra != null) {
                    // isWishlist is set only when extra.wishlist exists; optBoolean gives false
                    // when wishlist_user is missing.
                    extra.optJSONObject("wishlist")?.also {
                        item.isWishlist = it.optBoolean("wishlist_user")
                    }
                }

                item.category = getStringOrNull(actual, "category")

                val images = ArrayList<SlideItem>()
                // The main image always comes first, even when mainImage is missing, so an item
                // with two entries in images ends up with three slides.
                val mainImage = SlideItem()
                mainImage.slideImage = CoroutineUtils.resolveUrl(getStringOrNull(actual, "mainImage"))
                images.add(mainImage)

                actual.optJSONArray("images")?.also {
                    for (i in 0 until it.length()) {
                        val slideItem = SlideItem()
                        // Each images element is read with optString, so non-string elements are
                        // turned into text before being resolved.
                        slideItem.slideImage = CoroutineUtils.resolveUrl(it.optString(i))
                        images.add(slideItem)
                    }
                }

                item.slides = images
            }

            // Called with a non-null item whenever a body was read, whether or not a data object
            // was found.
            listener.invoke(item)

        } ?: kotlin.run {
            listener.invoke(null)
        }
    }

    override fun onFailure(failureMessage: String?) {
        listener.invoke(null)
    }
}
