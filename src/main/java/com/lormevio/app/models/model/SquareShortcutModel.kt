/*
 * Holds one box as mutable, nullable string fields plus an untyped item list; every parameter
 * defaults to null, so a no-argument instance can be built.
 */
package com.lormevio.app.models.model

import androidx.annotation.Keep

@Keep
data class SquareShortcutModel(
    var box_type         : String?    = null,
    var box_name         : String?    = null,
    var box_key_id       : String?    = null,
    var box_show         : String?    = null,
    var box_slide_type   : String?    = null,
    var items            : ArrayList<Any>? = null
) {
    companion object
}
