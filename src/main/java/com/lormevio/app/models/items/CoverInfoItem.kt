/*
 * Plain data holder for a cover entry, whose toString lists all five fields in declaration order.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep

@Keep
data class CoverInfoItem (
    var uniqid: String? = null,
    var name: String? = null,
    var image: String? = null,
    var category: String? = null,
    var cover: String? = null
) {
    override fun toString(): String {
        return "CoverInfoItem(uniqid=$uniqid, name=$name, image=$image, category=$category, cover=$cover)"
    }
}
