/*
 * Holds one box as nullable string fields, an untyped item list and an is_show_icon flag that is
 * non-null and defaults to false.
 */
package com.lormevio.app.models.model.cover

import androidx.annotation.Keep

@Keep
data class BestModel(
    var box_type: String? = null,
    var box_name: String? = null,
    var box_key_id: String? = null,
    var best_id: String? = null,
    var is_show_icon: Boolean = false,
    var items: ArrayList<Any>? = null,
) {
    companion object
}
