package com.lormevio.app.libs.recycler

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.data2.GroupInfo
import app.util2.ViewHelper

/**
 * One row per favourites group: its title over a sideways list of the group's items, each with
 * the remove button ItemAdapter gives it.
 */
class FavoriteRowAdapter(private val groups: ArrayList<GroupInfo>) :
    RecyclerView.Adapter<FavoriteRowAdapter.RowHolder>() {

    class RowHolder(
        itemView: LinearLayout,
        val titleView: AppCompatTextView,
        val adapter: ItemAdapter
    ) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val titleView = AppCompatTextView(context).apply {
            setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.RIGHT
            val gap = ViewHelper.compactGap
            setPadding(gap, gap, gap, ViewHelper.smallGap)
        }
        val adapter = ItemAdapter {}
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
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
        val group = groups[position]
        holder.titleView.text = group.title
        holder.adapter.items.clear()
        group.items?.let { holder.adapter.items.addAll(it) }
        holder.adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size
}
