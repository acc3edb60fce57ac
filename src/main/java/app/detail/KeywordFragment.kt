/*
 * Lists topic items for a keyword. onPreload sets up the recycler view and adapter, onReady starts
 * the load through TopicViewModel, and onLoaded passes each result to a CallbackDispatcher.
 */
package app.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CallbackDispatcher
import app.adapter.ShopItemAdapter
import app.ui.binding.RecyclerScreenBinding
import app.ui.topic.LoadTopicDetailsCoroutine
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import kotlinx.coroutines.launch

class KeywordFragment : InjectedFragmentC<RecyclerScreenBinding>() {

    private val viewModel by viewModels<TopicViewModel>()

    var adapter: ShopItemAdapter? = null

    override fun onReady() {
        binding?.loadingView?.show()
        val value = viewModel
        // The load runs in viewModelScope, so it is bound to the view model rather than to the
        // view. A null keyword is sent as an empty string.
        value.viewModelScope.launch { LoadTopicDetailsCoroutine(value, keyword ?: "").load() }
    }

    override fun onLoaded() {
        viewModel.result.observe(viewLifecycleOwner, CallbackDispatcher(this, 7))
    }

    override fun onPreload() {
        binding?.loadingView?.show()
        adapter = ShopItemAdapter(ItemSelectionHandler(this))
        binding?.also {
            it.recyclerView.also { v ->
                v.layoutManager = LinearLayoutManager(activity)
                v.adapter = adapter
            }
        }
    }

    override fun releaseBinding() {
        // Only the adapter reference is dropped here. onPreload builds a new one.
        adapter = null
    }

    override fun createBinding() =
        RecyclerScreenBinding.inflate(layoutInflater)

    override fun readArguments(argument: Bundle) {
        keyword = argument.getString("keyword")
        argument.getString("main_cat")
    }

    companion object {
        /**
         * This lives in the companion, so every instance shares it. The latest readArguments call
         * decides what onReady loads.
         */
        var keyword: String? = null

        fun getInstance() = KeywordFragment()
    }
}
