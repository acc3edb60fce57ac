/*
 * A search panel whose list is filled by a ShopItemAdapter, with item handling going to a
 * SearchResultHandler bound to this view. Results arrive through the static updateResults. It
 * replaces the adapter items and replays the layout animation, or shows the no-result view for a
 * null or empty list. The loading view is hidden in both cases.
 */
package com.lormevio.app.ui.widget

import actions.BaseSearchView
import app.ui.actions.SearchResultHandler
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.cards.ApiClient
import app.ui.binding.BouncyListBinding
import app.dialogs.listStyle
import app.adapter.ShopItemAdapter
import app.util2.ViewHelper

class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseSearchView(context, attrs, DEFAULT_FLAGS) {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var shopRepository: ApiClient
    var binding: BouncyListBinding? = null
    var adapter: ShopItemAdapter? = null

    init {
        val binding = BouncyListBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        adapter = ShopItemAdapter(SearchResultHandler(this))
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The top divider is added only for list style "5".
            if (listStyle == "5")
                ViewHelper.addTopDivider(this)
            // Inside run, plain adapter would mean the RecyclerView's own property, so the
            // qualified this is needed to read the view's ShopItemAdapter.
            adapter = this@SearchView.adapter
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
        fun updateResults(
            view: SearchView,
            results: ArrayList<Any>?
        ) {
            // Returns without any change when the view has no binding.
            val binding = view.binding ?: return

            if (results != null) {
                if (results.size > 0) {
                    val adapter1 = view.adapter
                    if (adapter1 != null) {
                        // Clear then addAll replaces the list rather than appending, and
                        // notifyDataSetChanged rebinds every row.
                        adapter1.items.clear()
                        adapter1.items.addAll(results)
                        adapter1.notifyDataSetChanged() // Notify the adapter of the data changes
                    }
                    // The layout animation is scheduled even when the adapter is null.
                    binding.recyclerView.scheduleLayoutAnimation()
                } else {
                    ViewHelper.show(binding.noResultView)
                }
                binding.loadingView.hide()
            } else
                ViewHelper.show(binding.noResultView)
            binding.loadingView.hide()
        }
    }
}
