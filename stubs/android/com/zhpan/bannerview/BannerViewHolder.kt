/*
 * Replacement for a part of BannerViewPager (com.zhpan.bannerview), which the registry does not
 * serve; written from the app's callers. The holder of one banner page: an ImageView filling the
 * page.
 */
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun contentView(): View = itemView
}
