/*
 * Mutable data holder for a shop box: label and key strings, a best id, and a list of items.
 */
package com.lormevio.app.models.shop

import androidx.annotation.Keep

/**
 * Every field defaults to null, and items takes entries of any type.
 */
@Keep
data class ShopBestModel(
    var boxType: String? = null,
    var boxName: String? = null,
    var boxKeyId: String? = null,
    var boxKeyName: String? = null,
    var boxCategory: String? = null,
    var boxCat: String? = null,
    var bestId: String? = null,
    var items: ArrayList<Any>? = null
)
