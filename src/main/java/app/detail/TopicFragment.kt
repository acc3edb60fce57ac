/*
 * Shows a paged list of topic rows, asking the view model for one page after another as the user
 * scrolls to the end. onPreload builds the list and its end-of-list trigger, onReady asks for the
 * first page, and onLoaded collects each result and appends the parsed rows to one growing list.
 * pageNumber and endReached hold the shared paging state. pageNumber advances only after a
 * non-empty page, and endReached stops further requests once an empty page arrives.
 */
package app.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapters.ShopItemsAdapter
import app.network.Result2
import app.ui.binding.AnimatedListBinding
import app.util2.ViewHelper
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import com.lormevio.app.libs.recycler.layoutmanager.CustomLinearLayoutManager
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import kotlinx.coroutines.flow.collectLatest
import app.dialogs.parseJsonObject
import com.lormevio.app.models.items.RowItem
import okhttp3.ResponseBody

class TopicFragment : InjectedFragmentA<AnimatedListBinding>() {

    private var bestId: String? = null
    var mainCat: String? = null
    var endReached: Boolean = false
    private var showIcon: Boolean = false
    private var pageNumber: Int = 1

    private val items = ArrayList<Any>()
    private val viewModel: TopicViewModel by viewModels()

    override fun onPreload() {
        binding?.loadingView?.show()

        with(binding?.recyclerView ?: return) {
            layoutManager = CustomLinearLayoutManager(context)

            // Each view binder is registered under the model class it renders
            val delegates = mutableMapOf<Class<*>, ViewBinder<*, *>>()
            ShopItemsAdapter(0).let { delegates[it.modelClass] = it }

            adapter = MultiTypeAdapter(
                binders = delegates,
                onItemClick = onItemClick
            )

            // Fires when scrolling reaches the end of the list and requests the current
            // pageNumber, which onLoaded has already moved past the last page shown; for example,
            // after page 1 loads, pageNumber is 2.
            ViewHelper.addEndReachedListener(this) {

                if (!endReached) {
                    viewModel.loadTopicPage(bestId, pageNumber)
                }
            }
        }
    }

    override fun onReady() {

        binding?.loadingView?.show()
        viewModel.loadTopicPage(bestId, pageNumber)
    }

    override fun onLoaded() {

        lifecycleScope.launchWhenStarted {

            // collectLatest cancels the handling of an earlier state if a newer one arrives before
            // that handling finishes.
            viewModel.state.collectLatest {

                binding?.loadingView?.hide()

                if (it is Result2.Success) {
                    parsePage(it.value?.data)?.let { page ->

                        page.forEach { p ->
                            p.isShowIcon = showIcon
                        }

                        if (page.isEmpty()) {
                            endReached = true
                        } else {

                            // Rows build up across pages, and the whole list is submitted again
                            // each time; pages of 20 and 15 rows give a list of 35.
                            items.addAll(page)

                            binding?.recyclerView?.apply {
                                ViewHelper.getCustomAdapter(this)?.submitList(items)

                                // Animates only the first page, so later pages are appended
                                // without replaying the layout animation.
                                if (pageNumber == 1) {
                                    scheduleLayoutAnimation()
                                }
                            }

                            // Advanced only here, so a failed or unparseable reply leaves
                            // pageNumber unchanged, and the next request asks for the same page
                            // again.
                            pageNumber++
                        }
                    } ?: showLoadingOverlay()

                } else if (it is Result2.Failure) {
                    showLoadingOverlay()
                }
            }
        }
    }

    override fun createBinding() = AnimatedListBinding.inflate(layoutInflater)

    val onItemClick = RowClickLambda(this)

    /**
     * The rows of one page: the reply's "data" array, or null when the reply has none.
     */
    private fun parsePage(body: ResponseBody?): ArrayList<RowItem>? {
        // string() reads the whole reply body. A null body, text that cannot be parsed or a
        // missing data array all give null, and onLoaded then shows the loading overlay as it does
        // for a failure.
        val array = parseJsonObject(body?.string())?.optJSONArray("data") ?: return null
        return ArrayList<RowItem>().apply {
            for (i in 0 until array.length()) add(RowItem.fromJson(array.optJSONObject(i)))
        }
    }

    override fun releaseBinding() {
    }

    override fun readArguments(argument: Bundle) = with(argument) {
        // These keys match the ones newInstance writes into the arguments bundle.
        bestId = getString("best_id")
        mainCat = getString("main_cat")
        showIcon = getBoolean("show_icon")
    }

    companion object Factory {
        fun newInstance(
            bestId: String?,
            mainCat: String?,
            showIcon: Boolean,
        ) = TopicFragment().apply {
            arguments = bundleOf(
                "best_id" to bestId,
                "main_cat" to mainCat,
                "show_icon" to showIcon,
            )
        }
    }

}
