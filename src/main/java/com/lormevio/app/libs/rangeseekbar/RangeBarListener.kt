package com.lormevio.app.libs.rangeseekbar

fun interface RangeBarListener {
    fun onPositionSelected(position: Int)
}
