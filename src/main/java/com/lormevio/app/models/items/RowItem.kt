/*
 * Describes one row entry, filled either by Gson under the camelCase @SerializedName keys or by
 * fromJson, which reads snake_case keys for several fields. Every property has a default, so
 * fromJson can start from the no-argument constructor.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.CoroutineUtils
import org.json.JSONObject

@Keep
data class RowItem(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("imgURL")
    var imgURL: Any? = null,

    @SerializedName("mainCat")
    var mainCat: String? = null,

    @SerializedName("cover")
    var cover: String? = null,

    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("boxCategory")
    var boxCategory: String? = null,

    @SerializedName("boxKeyId")
    var boxKeyId: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

    @SerializedName("uniqid")
    var uniqid: String? = null,

    @SerializedName("url")
    var url: String? = null,

    @SerializedName("filterSerial")
    var filterSerial: Boolean = false,

    var isShowAll: Boolean = false,
    var isShowIcon: Boolean = false

) {
    companion object {

        @JvmStatic
        fun fromJson(json: JSONObject?): RowItem {
            // A null json returns this all-default instance, never null.
            val rowItem = RowItem()
            if (json != null) {
                // boxCategory, boxKeyId, isShowAll and isShowIcon are not read here and keep their
                // defaults.
                rowItem.apply {
                    // optString returns an empty string for a missing key, so these fields become
                    // empty rather than null once json is present.
                    id = json.optString("id")
                    title = json.optString("title")
                    // imgURL is typed Any? and keeps whatever CoroutineUtils.resolveUrl returns.
                    imgURL = CoroutineUtils.resolveUrl(json.optString("imgURL"))
                    url = CoroutineUtils.resolveUrl(json.optString("url"))
                    mainCat = json.optString("main_cat")
                    cover = json.optString("cover")
                    categoryId = json.optString("category_id")
                    categoryName = json.optString("category_name")
                    // Stays false when the key is absent.
                    filterSerial = json.optBoolean("filter_serial")
                    uniqid = json.optString("uniqid")
                }
            }
            return rowItem
        }
    }
}
