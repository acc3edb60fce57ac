/*
 * Stacks a bold title above a RecyclerView in a vertical LinearLayout and lets the caller choose
 * the list's layout manager from a LayoutType value. The caller sets the layout type, adapter and
 * title through separate calls. setLayoutType also centers the title for FLEX and GRID3 and
 * right-aligns it for every other type. getAdapter hands back the adapter only when it is a
 * MultiTypeAdapter.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.libs.recycler.layoutmanager.RtlGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import app.adapter2.MultiTypeAdapter
import app.util2.ViewHelper

class ShopBaseRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    /**
     * Each value maps to one layout manager in setLayoutType; GRID and GRID_TABLET read their
     * column counts from ViewHelper, while GRID3 fixes three.
     */
    enum class LayoutType {
        GRID, FLEX, LINEAR, GRID3, GRID_TABLET
    }

    val titleView: AppCompatTextView
    val recyclerView: RecyclerView

    init {
        titleView = AppCompatTextView(context).apply {

            setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.RIGHT
            setPadding(0, 0, ViewHelper.regularGap, ViewHelper.regularGap)
        }

        recyclerView = RecyclerView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, ViewHelper.compactGap, 0, ViewHelper.compactGap)
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            itemAnimator?.changeDuration = 0
        }

        orientation = VERTICAL

        // Both children are added with this same match-width, wrap-height params object, title
        // first so it sits above the list.
        LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).also {
            addView(titleView, it)
            addView(recyclerView, it)
        }
    }

    /**
     * A new layout manager is built on every call, so calling this again replaces the arrangement;
     * until the first call the RecyclerView has no layout manager and lays out no items.
     */
    fun setLayoutType(mType: LayoutType) {
        recyclerView.layoutManager = when (mType) {
            LayoutType.GRID -> RtlGridLayoutManager(context, ViewHelper.columnCount)
            LayoutType.FLEX -> {
                FlexboxLayoutManager(context).apply {
                    alignItems = 2
                    justifyContent = 2
                    flexDirection = 0
                    flexWrap = 1
                }
            }
            // reverseLayout true starts the horizontal row from its right end.
            LayoutType.LINEAR -> LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            LayoutType.GRID_TABLET -> RtlGridLayoutManager(context, ViewHelper.spanCount)
            LayoutType.GRID3 -> RtlGridLayoutManager(context, 3)
        }

        titleView.gravity = if (mType == LayoutType.FLEX || mType == LayoutType.GRID3) Gravity.CENTER else Gravity.RIGHT
    }

    fun getAdapter(): MultiTypeAdapter?{
        // The as? cast yields null both when no adapter is set and when the adapter is of another
        // type.
        return recyclerView.adapter as? MultiTypeAdapter
    }

    fun setAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder?>) {
        recyclerView.adapter = adapter
    }

    fun setTitle(boxName: String?) {
        titleView.text = boxName
    }
}
