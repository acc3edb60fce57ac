/*
 * Holds a shop category box's type, name, key, category and untyped items, each nullable and null
 * by default.
 */
package com.lormevio.app.models.shop

import androidx.annotation.Keep

@Keep
data class CategoryModel(
    var boxType: String? = null,
    var boxName: String? = null,
    var boxKeyId: String? = null,
    var boxKeyName: String? = null,
    var boxCategory: String? = null,
    var items: ArrayList<Any>? = null,
)
