/*
 * Holds one shortcut box's settings and items; parseItems turns a JSON array into those items.
 */
package com.lormevio.app.models.model

import androidx.annotation.Keep

import com.lormevio.app.models.items.ShortcutItem

import org.json.JSONArray

@Keep
data class ShortcutModel(
    var box_type: String? = null,
    var box_name: String? = null,
    var box_key_id: String? = null,
    var box_show: String? = null,
    var box_slide_type: String? = null,
    var items: ArrayList<Any>? = null
) {
    companion object {
        /**
         * Each array slot becomes one ShortcutItem, in order; a slot that is not an object reaches
         * ShortcutItem.fromJson as null.
         */
        fun parseItems(array: JSONArray): ArrayList<Any> {
            val list = ArrayList<Any>()
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i)
                list.add(ShortcutItem.Companion.fromJson(obj))
            }
            return list
        }
    }
}
