/*
 * Holds one service listing in mutable nullable fields and builds it from a JSON object through
 * the companion factory. fromJson starts from an all-default item and, given an object, copies
 * each key into a property, which the read-only uniqueId and imgUrl aliases then expose.
 */
package app.listing

import com.google.gson.internal.CoroutineUtils
import org.json.JSONObject

data class ServiceListItem(var imgURL: String? = null,
                           var title: String? = null,
                           var category: String? = null,
                           var location: String? = null,
                           var address: String? = null,
                           var dateFormat: String? = null,
                           var id: String? = null,
                           var price: String? = null,
                           var isTop: Boolean = false,
                           var isUrgent: Boolean = false){
    // Callers read the uniqid under this name.
    val uniqueId: String? get() = id
    /**
     * Reads imgURL on each access, so it reflects later writes to that field.
     */
    val imgUrl: String? get() = imgURL


    companion object JsonFactory{
        // A null object yields an item with all defaults.
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?):ServiceListItem{
            // Only the eight string fields are passed, so isTop and isUrgent keep their false
            // defaults.
            val result = ServiceListItem(null, null, null, null, null, null, null, null)
            if(jsonObject != null){
                result.imgURL = CoroutineUtils.resolveUrl(jsonObject.optString("imgURL"))
                // optString returns an empty string rather than null for a missing key, so parsed
                // string fields are never null.
                result.title = jsonObject.optString("title")
                // optBoolean falls back to false when is_top is absent.
                result.isTop = jsonObject.optBoolean("is_top")
                // Drops any literal "null" text from the price.
                result.price = jsonObject.optString("price").replace("null", "")
                result.isUrgent = jsonObject.optBoolean("is_urgent")
                result.category = jsonObject.optString("category")
                result.address = jsonObject.optString("address")
                result.location = jsonObject.optString("location")
                // The JSON key uniqid feeds id, which uniqueId returns.
                result.id = jsonObject.optString("uniqid")
                result.dateFormat = jsonObject.optString("date_format")
            }
            return result
        }
    }
}
