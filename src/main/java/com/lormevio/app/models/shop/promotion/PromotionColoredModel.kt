/*
 * Mutable data holder for a promotion box. It has the same label and key fields, plus background,
 * color, gradient and icon strings.
 */
package com.lormevio.app.models.shop.promotion

import androidx.annotation.Keep

/**
 * Every field defaults to null, so the class can be created with no arguments.
 */
@Keep
data class PromotionColoredModel(
    var boxType: String? = null,
    var boxName: String? = null,
    var boxKeyId: String? = null,
    var boxKeyName: String? = null,
    var boxCategory: String? = null,
    var boxCat: String? = null,
    var boxBackground: String? = null,
    var boxColor: String? = null,
    var boxGradient: String? = null,
    var boxIcon: String? = null,
    var promotionId: String? = null,
    var items: ArrayList<Any>? = null
)
