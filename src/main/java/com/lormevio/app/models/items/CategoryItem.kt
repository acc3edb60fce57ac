/*
 * Holds one category's display data and turns a JSON array into a list of such items. Each array
 * element becomes one item with title, productCount, isParent, uniqid and iconLink copied in,
 * while id, color and isSelected keep their defaults.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep
import org.json.JSONArray

@Keep
data class CategoryItem(
    var id: Int = 0,
    var uniqid: String? = null,
    var productCount: String? = null,
    var iconLink: Any? = null,
    var isSelected: Boolean = false,
    var isParent: Boolean = false,
    var title: String? = null,
    var color : String? = null
) {

    override fun toString(): String {
        return title ?: ""
    }

    companion object CategoryListParser {
        fun parse(array: JSONArray?):ArrayList<CategoryItem> {

            val items = ArrayList<CategoryItem>()

            // A null array returns an empty list.
            array?.let {

                for (i in 0 until array.length()) {

                    val objItem = array.optJSONObject(i)

                    val item = CategoryItem()
                    // Missing keys come back as empty strings, and isParent comes back as false.
                    item.title = objItem.optString("title")
                    item.productCount = objItem.optString("productCount")
                    item.isParent = objItem.optBoolean("isParent")
                    item.uniqid = objItem.optString("uniqid")
                    item.iconLink = objItem.optString("iconLink")

                    items.add(item)

                }
            }

            return items

        }
    }
}
