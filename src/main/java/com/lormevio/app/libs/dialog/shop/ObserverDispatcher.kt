/*
 * Turns the results of several network requests, an animation end and a pull-to-refresh into
 * screen updates for the fragment or dialog held in owner. Each instance is built with one owner
 * and one kind, and its callbacks cast owner to the type they expect, so a mismatched pair throws
 * ClassCastException. onChanged casts every value to ApiResult, then fills or updates the owner's
 * binding, adapters, toolbar badge or navigation. onRefresh resets the owner's paging state before
 * starting a reload coroutine in the owner's lifecycleScope.
 */
package com.lormevio.app.libs.dialog.shop

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.utils.AnimationUtils
import com.lormevio.app.libs.recycler.indicator.CircleIndicator
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import okhttp3.ResponseBody
import app.util2.ViewHelper
import java.net.URLConnection
import kotlinx.coroutines.launch
import festival.FollowOrLoginAction as FaveAction
import festival.FestivalFragment
import festival.FestivalFragment2
import festival.MediaPreviewAction
import festival.ShareAction
import app.ui.shop2.ShopDetailFragment
import app.ui.shop2.ShopFragment3 as ShopSearchFragment
import app.ui.shop2.ReloadAdapterAfterDelay
import app.ui.binding.FragmentShopBinding
import app.ui.binding.FaveItemBinding2
import app.ui.binding.BuyPanelBinding
import app.ui.binding.ShopOrdersBinding
import o2.ShopDetailModel
import app.shop.BasketFragment
import org.json.JSONObject
import app.shop.checkout.ShopOrdersFragment
import app.data2.LocationModel as WishlistCategoryModel
import app.data2.WishlistInfo
import app.order.detail.ShopFragment
import app.cache.actions.EditProfileFragment
import app.cache.actions.showCategories
import app.order.detail.updateProductList
import app.model2.UserOrderDetailModel
import app.model2.UserOrderModel
import app.comment.Comment
import app.discount.ShopBasketDetailModel
import app.discount.ShopBasketItem
import app.ui.adapter.CommentAdapter
import app.ui.adapter.ItemClickHandler
import app.ui.adapter.MediaAdapter2
import retrofit2.Response
import app.network.Result2 as ApiResult

/**
 * Shared callback object for several screens; [kind] selects which owner
 * [onChanged] handles, the other callbacks always use [owner] directly.
 */
class ObserverDispatcher(@JvmField val owner: Any, @JvmField val kind: Int) :
    AnimationUtils.AnimationListener, Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Called when the animation ends; dismisses the dialog immediately instead of waiting for a
     * later frame.
     */
    override fun onFinish() {
        CancelOrderDialog.dismissNow(owner as CancelOrderDialog)
    }

    /**
     * Each branch hides or shows the owner's loading views, reads Success or Failure from the
     * ApiResult, and returns once that result is handled.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                owner as FestivalFragment
                // The binding can be null once the owner's view is gone, so every view access
                // below is null-safe while the model is still built.
                val binding = owner.binding as FaveItemBinding2?
                val result = value as ApiResult<*>
                binding?.loadingView?.hide()
                if (result is ApiResult.Success) {
                    // ResponseBody.string() reads and closes the stream, so the body can be read
                    // only once here.
                    val body = (result.value as transport.ApiResult<*>).body as ResponseBody?
                    val text = body?.string()
                    // Blank, malformed or "data"-less JSON leaves this null, and the branch then
                    // returns with no content and no overlay.
                    val any: JSONObject? = if (text != null) {
                        val json = try {
                            JSONObject(text.trim())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        json?.optJSONObject("data")
                    } else {
                        null
                    }
                    if (any != null) {
                        val shopDetailModel = ShopDetailModel()
                        shopDetailModel.uniqid = any.optString("uniqid")
                        shopDetailModel.sender = any.optString("sender")
                        val comment = any.optJSONObject("comment")
                        if (comment != null) shopDetailModel.comment = Comment.fromJson(comment)
                        val urlArray = any.optJSONArray("content_url")
                        if (urlArray != null) {
                            val arrayList = ArrayList<String>()
                            var i = 0
                            // Copies each entry of content_url in order into the model's URL list.
                            while (i < urlArray.length()) {
                                arrayList.add(urlArray.optString(i))
                                i++
                            }
                            shopDetailModel.urls = arrayList
                        }
                        val wishlist = any.optJSONObject("wishlist")
                        if (wishlist != null) shopDetailModel.wishlist = WishlistInfo.fromJson(
                            wishlist
                        )
                        // Only the first URL picks the media type; for "photo.jpg"
                        // guessContentTypeFromName gives "image/jpeg", so isImage is true and the
                        // search icon appears. An empty list or an unknown extension leaves it
                        // hidden.
                        val firstUrl = shopDetailModel.urls.getOrNull(0)
                        val isVideo =
                            firstUrl != null && URLConnection.guessContentTypeFromName(firstUrl)?.contains("video") == true
                        val isImage =
                            firstUrl != null && URLConnection.guessContentTypeFromName(firstUrl)?.contains("image") == true
                        if (isImage || isVideo) binding?.searchIcon?.let { ViewHelper.show(it) }
                        // The pager is looked up from the owner's current view on every result,
                        // not cached from an earlier one.
                        owner.pager =
                            owner.view?.findViewById(R.id.slider)
                        binding?.headerLayout?.let { ViewHelper.showWithFade(it) }
                        val urls = shopDetailModel.urls
                        // The same URL list backs both the click handler and the adapter, so
                        // positions match.
                        val clickHandler = ItemClickHandler(urls, owner, 1)
                        owner.pager?.adapter =
                            MediaAdapter2(clickHandler, urls)
                        // The dot indicator is added only when there is more than one media item.
                        if (shopDetailModel.urls.size > 1) {
                            owner.pager?.addItemDecoration(CircleIndicator())
                        }
                        binding?.boldTitleText?.text = shopDetailModel.sender
                        owner.adapter = CommentAdapter(shopDetailModel)
                        binding?.recyclerView?.apply {
                            layoutManager = LinearLayoutManager(owner.activity)
                            setHasFixedSize(true)
                            isNestedScrollingEnabled = false
                            adapter = owner.adapter
                        }
                        binding?.container?.setOnClickListener(FragmentClickListener(owner, 1))
                        // A missing wishlist counts as not wishlisted, so the icon falls to the
                        // unset state.
                        if (shopDetailModel.wishlist?.wishlisted == true) {
                            binding?.faveIcon?.setImageResource(2131231036)
                            binding?.faveIcon?.setFave(true)
                        } else {
                            binding?.faveIcon?.setImageResource(2131231035)
                            binding?.faveIcon?.setFave(false)
                        }
                        // The count arrives as a string: it is shown as text and parsed for the
                        // icon, so "12" gives 12 while a non-numeric value gives 0.
                        val count = shopDetailModel.wishlist?.count
                        if (count != null) {
                            binding?.subtitleText?.text = count
                            binding?.faveIcon?.setRateCount(count.toIntOrNull() ?: 0)
                        }
                        // Debounced listeners keep a quick double tap from running the action
                        // twice.
                        binding?.faveIcon?.let {
                            ViewHelper.setDebouncedClickListener(it, FaveAction(owner))
                        }
                        binding?.searchIcon?.let {
                            ViewHelper.setDebouncedClickListener(it, MediaPreviewAction(owner, shopDetailModel))
                        }
                        // The back icon is wired to ShareAction with the owner.
                        binding?.backIcon?.let {
                            ViewHelper.setDebouncedClickListener(it, ShareAction(owner))
                        }
                    }
                    return
                }
                // Any result other than Success shows the loading overlay.
                owner.showLoadingOverlay()
                return
            }

            2 -> {
                // All handling for this kind happens in the fragment's own static handler.
                FestivalFragment2.handleResult(owner as FestivalFragment2, value as ApiResult<*>)
                return
            }

            3 -> {
                owner as ShopDetailFragment
                val result = value as ApiResult<*>
                if (result is ApiResult.Success) {
                    (owner.binding as BuyPanelBinding?)?.let {
                        val buy = it.buyView
                        // Pre-decrement lowers the count before the test: number 1 becomes 0 and
                        // returns the button to its normal state, while 3 becomes 2 and keeps
                        // showing the count.
                        if (--buy.number <= 0) {
                            buy.showNormal()
                        } else {
                            buy.showNumber()
                            buy.refreshIcon()
                        }
                        // The toolbar badge drops by one for each successful removal, even if the
                        // buy count reached zero.
                        owner.toolbar?.decrementBadge()
                    }
                    return
                }
                // On failure the progress spinner stops and a warning toast is shown; any other
                // result is ignored.
                if (result is ApiResult.Failure) {
                    (owner.binding as BuyPanelBinding?)?.buyView?.hideProgress()
                    FancyToast.showToast(
                        owner.activity,
                        "محصول حذف نشد!",
                        FancyToast.WARNING
                    )
                    return
                }
                return
            }

            5 -> {
                owner as BasketFragment
                val result = value as ApiResult<*>
                if (result is ApiResult.Success) {
                    val data2 = (result.value as ShopBasketDetailModel).data
                    val list6 = data2?.list
                    var list2: MutableList<ShopBasketItem>?
                    if (list6 != null) {
                        list2 = ArrayList()
                        // Keeps only non-null lines with a positive count: [A(2), null, B(0)]
                        // becomes [A].
                        for (item in list6) if (item != null && item.count > 0) list2.add(item)
                    } else {
                        list2 = null
                    }
                    if (data2 != null && list2 != null && list2.isNotEmpty()) {
                        val totalCount = data2.total_count
                        // A positive total shows the badge with that total and stores the final
                        // and total prices before bindPriceSummary draws them.
                        if (totalCount > 0) {
                            owner.toolbar?.setBasketBadge(true, totalCount)
                            owner.orderData?.price = data2.final_price
                            owner.orderData?.total = data2.total_price
                            owner.bindPriceSummary()
                            return
                        }
                        // A zero total clears the badge, then falls through to leave the screen.
                        owner.toolbar?.setBasketBadge(false, 0)
                    }
                    // The empty basket, whether null, with no positive lines or with a zero total,
                    // leaves the screen.
                    owner.navigator?.onScreenReset()
                    return
                }
                // Only network failures show the overlay; other failures leave the screen
                // unchanged.
                if (result is ApiResult.Failure && result.isNetworkError) {
                    owner.showLoadingOverlay()
                }
                return
            }

            6 -> {
                owner as ShopOrdersFragment
                val result = value as ApiResult<*>
                (owner.binding as ShopOrdersBinding?)?.loadingView?.hide()

                if (result is ApiResult.Success) {
                    // The fetched orders replace the stored list before filterOrders runs.
                    owner.orders = (result.value as UserOrderModel).data
                    owner.filterOrders()
                } else if (result is ApiResult.Failure) {
                    owner.showLoadingOverlay()
                }
                return
            }

            7 -> {
                owner as ShopFragment
                val result = value as ApiResult<*>
                owner.binding?.loadingView?.hide()
                // updateProductList runs in the owner's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed. Null data shows nothing.
                if (result is ApiResult.Success) {
                    (result.value as UserOrderDetailModel).data?.let { a ->
                        owner.lifecycleScope.launch { updateProductList(owner, a) }
                    }
                    return
                }
                if (result is ApiResult.Failure) {
                    owner.showLoadingOverlay()
                    return
                }
                return
            }

            else -> {
                // Every kind not matched above (including 4) is handled as an EditProfileFragment.
                owner as EditProfileFragment
                val result = value as ApiResult<*>
                if (result is ApiResult.Success) {
                    val list2 = (result.value as WishlistCategoryModel).data
                    val arrayList = ArrayList<CategoryItem>()
                    // Maps each category's id to uniqid and name to title; null data yields an
                    // empty list, which is still passed on for display.
                    if (list2 != null) for (item in list2) {
                        val categoryItem = CategoryItem()
                        categoryItem.uniqid = item.id
                        categoryItem.title = item.name
                        arrayList.add(categoryItem)
                    }
                    // Categories are drawn only while the binding exists, in a coroutine tied to
                    // the owner's lifecycle; a failed result changes nothing.
                    owner.binding?.let { binding ->
                        owner.lifecycleScope.launch { showCategories(binding, owner, arrayList) }
                    }
                }
                return
            }
        }
    }

    /**
     * Restarts the list from its first page.
     */
    override fun onRefresh() {
        owner as ShopSearchFragment
        // With no binding nothing is reset and no reload starts.
        val binding = owner.binding as FragmentShopBinding? ?: return
        val recyclerView = binding.recyclerView
        binding.loadingView.show()
        // Paging goes back to page 1 with the last-page flag cleared, so later scrolling can load
        // further pages again.
        owner.isLastPage = false
        owner.page = 1
        // Recycled views and cached items are cleared before the reload, so no rows from the old
        // list are reused or kept.
        binding.recyclerView.recycledViewPool.clear()
        owner.items?.clear()
        // The reload runs in the owner's lifecycleScope, so it stops if that lifecycle is
        // destroyed.
        owner.lifecycleScope.launch(block = ReloadAdapterAfterDelay(recyclerView, owner))
    }
}
