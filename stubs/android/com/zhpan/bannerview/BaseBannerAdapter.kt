/*
 * Replacement for a part of BannerViewPager (com.zhpan.bannerview), which the registry does not
 * serve; written from the app's callers. Holds the pages' data and binds each page, an ImageView,
 * through bindData.
 */
package com.zhpan.bannerview

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BannerViewHolder>() {

    fun interface OnPageClickListener {
        fun onPageClick()
    }

    var pageClickListener: OnPageClickListener? = null
    private val data = ArrayList<T>()

    abstract fun bindData(holder: BannerViewHolder, data: T?)

    /** Called after the pages' data is replaced. */
    open fun onDataChanged() {}

    fun getData(): List<T> = data

    fun getListSize(): Int = data.size

    fun setData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
        onDataChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val page = ImageView(parent.context)
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(page)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.itemView.setOnClickListener { pageClickListener?.onPageClick() }
        bindData(holder, data[position])
    }
}
