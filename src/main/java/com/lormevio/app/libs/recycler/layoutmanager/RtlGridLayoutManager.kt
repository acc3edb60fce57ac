package com.lormevio.app.libs.recycler.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that always fills its rows from right to left, whatever the layout direction of the list.
 */
class RtlGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun isLayoutRTL(): Boolean = true
}
