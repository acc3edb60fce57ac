/*
 * Holds one box as twelve nullable fields, eleven strings and an untyped item list, all defaulting
 * to null.
 */
package com.lormevio.app.models.model.cover

import androidx.annotation.Keep

@Keep
data class CoverModel(
    var box_type: String? = null,
    var box_name: String? = null,
    var box_key_id: String? = null,
    var box_key_name: String? = null,
    var box_category: String? = null,
    var box_cat: String? = null,
    var box_background: String? = null,
    var box_color: String? = null,
    var box_gradient: String? = null,
    var box_icon: String? = null,
    var promotion_id: String? = null,
    var items: ArrayList<Any>? = null,
) {
    companion object
}
