/*
 * Shows ShopOrderItem rows in a horizontal list laid out in reverse, backed by a SimpleCartAdapter
 * that setItemClickListener creates. That call must come first, since setItems does nothing while
 * no adapter exists. setItems then replaces the adapter's rows and refreshes the whole list.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discount.ShopOrderItem
import app.shop.ui2.SimpleCartAdapter
import app.util2.ViewHelper

class ShopEditOrderRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var orderAdapter: SimpleCartAdapter? = null

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        itemAnimator?.changeDuration = 0
        ViewHelper.addBottomDivider(this)
    }

    fun setItemClickListener(listener: (id: String, ShopOrderItem) -> Unit) {
        // Each call builds a fresh adapter, so rows given to an earlier adapter are dropped and
        // must be set again.
        orderAdapter = SimpleCartAdapter(listener)
        adapter = orderAdapter
    }

    /** Shows [items] in place of the rows shown so far; does nothing before [setItemClickListener]. */
    fun setItems(items: List<ShopOrderItem?>) {
        val adapter = orderAdapter ?: return
        adapter.items.clear()
        // Null entries are dropped, so a list of a, null and b shows two rows.
        adapter.items.addAll(items.filterNotNull())
        adapter.notifyDataSetChanged()
    }
}
