/*
 * Fills a product detail screen from one loaded result, then swaps the loading view for the
 * scrolling content. load calls populate, which must run inside a coroutine because it suspends. A
 * failed result only shows an overlay on a network error. A successful result with data fills the
 * fragment's comments view: label, favourite state, image slider, title, seller tags, filter tags,
 * related items and comments. It also wires the click callbacks and asks the view model for
 * filtered data. The seller choice is kept in fragment.sellerId, which the tag callback changes
 * later.
 */
package app.ui.shop2

import app.ui.binding.BuyPanelBinding
import app.adapter.CallbackDispatcher
import app.filter.items.ShopDetailItem
import app.filter.items.ShopTagItem
import app.filter.items.TagValueItem
import app.network.Result2
import app.util2.ViewHelper
import com.lormevio.app.libs.dialog.shop.ShopDetailDialog
import com.lormevio.app.ui.widget.shop.itempage.TagRecyclerView
import com.lormevio.app.ui.widget.shop.itempage.TagRecyclerView.TagAdapter
import kotlinx.coroutines.delay

class ProductDetailLoader(
    private val resource: Result2<ShopDetailItem>,
    private val fragment: ShopDetailFragment
) {

    /**
     * The loading view is hidden and the scroller shown even when populate filled nothing, as on a
     * failure or null data; with no binding neither happens.
     */
    suspend fun load() {
        populate()
        fragment.binding?.let {
            it.loadingView.hide()
            ViewHelper.show(it.scroller)
        }
    }

    private suspend fun populate() {
        when(resource) {
            is Result2.Failure -> {
                // Other failures leave the screen as it is.
                if (resource.isNetworkError) {
                    fragment.showLoadingOverlay()
                }
            }
            is Result2.Success -> {
                // Null data returns early, but load still hides the loading view.
                val detail = resource.value.data ?: return
                // When commentsView is null the whole fill is skipped, including the fetchFiltered
                // call below.
                fragment.commentsView?.let {
                    it.post(it::addSections)
                    // Suspends load for 400 ms after queueing addSections, so the loading view
                    // stays up that long.
                    delay(400)

                    detail.label?.let { label ->
                        ViewHelper.show(it.labelView)
                        it.labelView.setValue(label)
                    }

                    val isFav = detail.isFave
                    fragment.toolbar?.setFaveStatus(isFav)

                    val slider = it.imageSlider
                    val images = detail.images
                    // The main image is inserted at index 0 of detail.images itself, so it becomes
                    // the first slide. When images is null, imgURL is not added and the slider
                    // gets null.
                    if (images != null) {
                        detail.imgURL?.let { img -> images.add(0, img) }
                    }
                    slider.post(ImageSliderAction(slider, images, 5))


                    it.title.text = detail.title

                    //Seller select
                    val shopTag = detail.shopTag
                    val filters = shopTag?.tagValues
                    // The seller selector is used only when the tag has at least one value.
                    if (shopTag != null && filters != null && filters.isNotEmpty()) {
                        // The first value is the default seller, matching the selection set on it
                        // below.
                        fragment.sellerId = filters.firstOrNull()?.valueId
                        ViewHelper.show(it.tagContainer)
                        val recyclerParent = it.tagContainer.getChildAt(1) as TagRecyclerView

                        // Picking another seller stores its id, shows the price progress and
                        // fetches again; nothing happens if the fragment's binding is gone.
                        val callback: (TagValueItem) -> Unit = { item ->
                            fragment.sellerId = item.valueId
                            fragment.binding?.let {
                                ViewHelper.show(it.priceProgress)
                                fragment.viewModel.fetchFiltered(fragment.uniqueId, fragment.sellerId)
                            }
                        }
                        recyclerParent.titleView.text = shopTag.tagTitle
                        filters[0].isValueSelected = true
                        recyclerParent.recyclerView.adapter = TagAdapter(filters, callback)
                    } else {
                        // Without seller tags the fetch below runs with an empty seller id, and
                        // availability is shown instead.
                        fragment.sellerId = ""
                        fragment.showAvailability(detail.availableType)
                    }
                    // Runs in both branches, with the seller id chosen above.
                    fragment.viewModel.fetchFiltered(fragment.uniqueId, fragment.sellerId)

                    it.detailView.setClickCallback {
                        ShopDetailDialog.Builder()
                            .activity(fragment.requireActivity())
                            .detail(detail.description)
                            .type(ShopDetailDialog.DialogType.Detail)
                            .build()
                            .show()
                    }

                    // Text tags are kept only when their first value is neither blank nor the
                    // literal text "null"; other tags are kept when they have any value. A text
                    // tag with an empty value list makes get(0) throw, and the catch drops that
                    // tag.
                    val filterValue = detail.filter?.filter {tag ->
                        try {
                            if (tag.tagType == "text") {
                                val value = tag.tagValues?.get(0)?.value
                                !value.isNullOrBlank() and (value != "null")
                            }else {
                                tag.tagValues?.isNotEmpty() == true
                            }
                        }catch(exception : Exception) {
                            false
                        }
                    }
                    filterValue?.let {filters->
                        if (filters.isNotEmpty()) {
                            ViewHelper.show(it.filterItemsView)
                            // Submitted only when at least one tag survived the filter.
                            it.filterItemsView.adapter?.submitList(filters)
                        }
                    }

                    it.filterView.setClickCallback {
                        // The dialog gets the same filtered list, which is null when detail.filter
                        // is null.
                        ShopDetailDialog.Builder()
                            .activity(fragment.requireActivity())
                            .filterItems(filterValue as java.util.ArrayList<ShopTagItem>?)
                            .type(ShopDetailDialog.DialogType.FILTER)
                            .build()
                            .show()
                    }


                    //Related
                    val related = detail.related
                    if (related?.isNotEmpty() == true) {
                        ViewHelper.show(it.relatedView)
                        it.relatedView.adapter?.submitList(related)
                    }

                    val comments = detail.comments
                    if (comments?.isNotEmpty() == true) {
                        val view = it.commentView
                        ViewHelper.show(view)
                        it.itemClick = CallbackDispatcher(fragment, 2)
                        view.adapter?.submitList(
                            comments.filter {
                                val title = it.commentTitle
                                val text = it.commentText
                                // A comment is shown only when both its title and its text are
                                // non-blank and not the literal text "null".
                                !title.isNullOrBlank() and (title != "null") and !text.isNullOrBlank() and (text != "null")
                            }
                        )
                        it.commentView.moreView?.let { comments ->
                            ViewHelper.setDebouncedClickListener(comments
                            ) {
                                // The "more" link opens the full comment list for the same product
                                // id.
                                fragment.navigator?.openFragment(ShopFragment2.newInstance(fragment.uniqueId))
                            }
                        }
                    }

                    it.addCommentView.setClickCallback {
                        // A comment written in the dialog is posted through the view model under
                        // the current product id.
                        fragment.commentDialog?.showDialog(fragment.activity, { rating, title, text ->
                            fragment.viewModel.postComment(fragment.uniqueId, rating, title, text)
                        })
                    }

                }
            }
        }
    }
}
