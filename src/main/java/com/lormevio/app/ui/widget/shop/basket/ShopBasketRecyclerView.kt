/*
 * A vertical basket list whose rows are drawn by a CartAdapter. setItemClickListener creates that
 * adapter with the caller's callback, installs it and keeps a typed reference, which basketAdapter
 * exposes so callers need no cast.
 */
package com.lormevio.app.ui.widget.shop.basket

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.ui2.CartAdapter
import app.discount.ShopBasketItem
import kotlin.jvm.JvmOverloads

class ShopBasketRecyclerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Inside this class, adapter names this private field, not RecyclerView's adapter, so it is
     * installed through setAdapter.
     */
    private var adapter: CartAdapter? = null

    /**
     * This is the two-argument constructor used for inflation from XML. It passes 0 as the default
     * style attribute.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
        itemAnimator?.changeDuration = 0
    }

    fun setItemClickListener(
        listener: (viewId: String, item: ShopBasketItem) -> Unit
    ) {
        // Each call builds a new CartAdapter and replaces the one shown before.
        adapter = CartAdapter(listener)
        setAdapter(adapter)
    }

    /** The CartAdapter set by [setItemClickListener], or null before it. */
    internal val basketAdapter: CartAdapter? get() = adapter
}
