package com.lormevio.app.libs.recycler

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CommentAdapter
import app.data2.CommentBlock
import app.util2.ViewHelper

/**
 * One row per CommentBlock: its title over the block's comments, listed by CommentAdapter.
 */
class CommentRowAdapter : RecyclerView.Adapter<CommentRowAdapter.RowHolder>() {

    private val items = ArrayList<CommentBlock>()

    class RowHolder(
        itemView: LinearLayout,
        val titleView: AppCompatTextView,
        val adapter: CommentAdapter
    ) : RecyclerView.ViewHolder(itemView)

    fun resetAdapter() {
        items.clear()
        notifyDataSetChanged()
    }

    fun changeItems(output: ArrayList<Any>) {
        items.clear()
        output.forEach { if (it is CommentBlock) items.add(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val titleView = AppCompatTextView(context).apply {
            setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.RIGHT
            val gap = ViewHelper.compactGap
            setPadding(gap, gap, gap, ViewHelper.smallGap)
        }
        val adapter = CommentAdapter {}
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(titleView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return RowHolder(row, titleView, adapter)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val block = items[position]
        holder.titleView.text = block.title
        holder.adapter.items.clear()
        block.sections?.let { holder.adapter.items.addAll(it) }
        holder.adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
