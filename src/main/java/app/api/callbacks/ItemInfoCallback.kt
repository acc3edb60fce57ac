/*
 * Reads a response's data object into an ItemInfo for the listener. Text fields are copied with
 * optString, and the ageGroup and gender arrays are collected into string lists. The images array
 * is turned into ImageInfo entries. When a body exists but data is missing, the listener gets an
 * ItemInfo with its defaults; an absent body or a failed request gives null.
 */
package app.api.callbacks

import app.dialogs.parseJsonObject
import app.listing.ItemInfo
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import com.google.gson.internal.CoroutineUtils
import requests.Callback
import okhttp3.ResponseBody
import transport.ApiResult

class ItemInfoCallback(private val listener: (ItemInfo?) -> Unit) : Callback<ResponseBody>() {

    override fun onSuccess(response: ApiResult<ResponseBody>?) {
        response?.body?.string()?.also { string ->
            val actual = parseJsonObject(string)?.optJSONObject("data")
            val item = ItemInfo()
            if (actual != null) {
                item.id = actual.optString("id")
                item.title = actual.optString("title")
                // replace strips the text null wherever it occurs, so a price that arrives as the
                // word null becomes empty while 250 stays 250.
                item.price = actual.optString("price").replace("null", "")
                item.state = actual.optString("state")
                item.city = actual.optString("city")
                item.zone = actual.optString("zone")
                item.description = actual.optString("description")
                val phoneNumber = actual.optString("phoneNumber")
                val location = actual.optString("location")
                item.address = actual.optString("address")
                item.categoryId = actual.optString("categoryId")
                item.subCategoryId = actual.optString("subCategoryId")

                val ageGroups = ArrayList<String>()
                val genders = ArrayList<String>()
                val ageGroup = actual.optJSONArray("ageGroup")
                val gender = actual.optJSONArray("gender")

                if (ageGroup != null) {
                    for (i in 0 until ageGroup.length()) {
                        ageGroups.add(ageGroup.optString(i))
                    }
                }
                if (gender != null) {
                    for (i in 0 until gender.length()) {
                        genders.add(gender.optString(i))
                    }
                }

                // Both lists are assigned even when the arrays are absent, so the item gets empty
                // lists rather than keeping its defaults.
                item.ageGroup = ageGroups
                item.gender = genders

                // images is replaced only when the array exists; otherwise the ItemInfo keeps its
                // own default.
                actual.optJSONArray("images")?.also { images ->
                    val uploading = ArrayList<ImageInfo>()
                    for (i in 0 until images.length()) {
                        val upl = ImageInfo()
                        // The URL is resolved once and reused: its encoded form goes to image, and
                        // the file name taken from it goes to imageName.
                        val url = CoroutineUtils.resolveUrl(images.optString(i))
                        upl.image = CoroutineUtils.encodeUrl(url)
                        upl.imageName = CoroutineUtils.fileName(url)
                        uploading.add(upl)
                    }
                    item.images = uploading
                }
            }

            listener.invoke(item)

        } ?: kotlin.run {
            listener.invoke(null)
        }
    }

    override fun onFailure(failureMessage: String?) {
        listener.invoke(null)
    }
}
