package com.lormevio.app.libs.rangeseekbar

import android.graphics.drawable.StateListDrawable

/**
 * Supplies the stops of a RangeBar: an icon, a label and the label's colour for each.
 */
interface RangeBarAdapter {
    fun getCount(): Int
    fun getItem(position: Int): StateListDrawable?
    fun getText(position: Int): String
    fun getTextColor(position: Int): Int
}
