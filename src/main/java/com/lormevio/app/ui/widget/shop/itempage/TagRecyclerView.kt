/*
 * Stacks a right-aligned gray title above a horizontal RecyclerView whose layout runs from the
 * end, so item 0 sits at the right in a left-to-right layout. TagAdapter draws each TagValueItem
 * as a rounded chip, filled dark when selected and outlined otherwise. The selection lives in the
 * items' own isValueSelected flags, which the adapter changes in place before it rebinds.
 */
package com.lormevio.app.ui.widget.shop.itempage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.items.TagValueItem
import app.util2.ViewHelper

/**
 * A title above a horizontal row of tags, one of which is selected at a time.
 */
class TagRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    val titleView: AppCompatTextView = AppCompatTextView(context).apply {
        typeface = ViewHelper.regularTypeface
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(Color.parseColor("#a2a3a8"))
        gravity = Gravity.RIGHT
    }

    /**
     * Nested scrolling is off, so this horizontal list does not pass its scrolls to an enclosing
     * nested-scrolling parent.
     */
    val recyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        isNestedScrollingEnabled = false
    }

    /**
     * Children are added in order, so the title sits above the list in the vertical layout.
     */
    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Tapping a tag moves the selection to it and hands it to callback; tapping the selected tag
     * again does nothing.
     */
    class TagAdapter(
        val items: List<TagValueItem>,
        val callback: (TagValueItem) -> Unit
    ) : RecyclerView.Adapter<TagAdapter.TagHolder>() {

        class TagHolder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
            val textView = AppCompatTextView(parent.context).apply {
                typeface = ViewHelper.regularTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val gap = ViewHelper.compactGap
                setPadding(gap, ViewHelper.smallGap, gap, ViewHelper.smallGap)
                layoutParams = MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(ViewHelper.smallGap, ViewHelper.smallGap, ViewHelper.smallGap, ViewHelper.smallGap) }
            }
            val holder = TagHolder(textView)
            /**
             * The position is read at tap time rather than captured, because one holder is rebound
             * to different rows. NO_POSITION means the holder is not bound to a current row, and
             * the tap is ignored.
             */
            textView.setOnClickListener {
                val position = holder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION && !items[position].isValueSelected) {
                    // Every flag is cleared before one is set, so exactly one tag is selected
                    // afterwards even if the list arrived with several marked.
                    items.forEach { it.isValueSelected = false }
                    items[position].isValueSelected = true
                    // A full rebind, because both the previously selected row and the new one
                    // change colors.
                    notifyDataSetChanged()
                    // The callback runs after the flags are updated, so it sees the new selection.
                    callback(items[position])
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: TagHolder, position: Int) {
            val item = items[position]
            val selected = item.isValueSelected
            holder.textView.text = item.valueTitle
            holder.textView.setTextColor(if (selected) Color.WHITE else Color.parseColor("#242831"))
            // A new drawable on each bind, so rows never share background state.
            holder.textView.background = GradientDrawable().apply {
                cornerRadius = ViewHelper.compactGap.toFloat()
                setColor(if (selected) Color.parseColor("#242831") else Color.TRANSPARENT)
                // Half the hairline gap plus one keeps the stroke at least 1: a hairlineGap of 0
                // or 1 gives 1, and 4 gives 3.
                setStroke(ViewHelper.hairlineGap / 2 + 1, Color.parseColor("#242831"))
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
