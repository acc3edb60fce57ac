/*
 * Holds a promotion box's ids, names, categories and untyped items; every field is nullable and
 * defaults to null.
 */
package com.lormevio.app.models.shop.promotion

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PromotionSimpleModel(
    var boxType: String? = null,
    var boxName: String? = null,
    var boxKeyId: String? = null,
    var boxKeyName: String? = null,
    var boxCategory: String? = null,
    var boxCat: String? = null,
    var promotionId: String? = null,
    var items: ArrayList<Any>? = null
)
