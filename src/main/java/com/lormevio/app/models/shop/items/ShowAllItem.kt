/*
 * Pairs an optional id with an image reference of any type.
 */
package com.lormevio.app.models.shop.items

import androidx.annotation.Keep

@Keep
data class ShowAllItem(
    var id:String? = null,
    var imgURL:Any? = null,
)
