package com.lormevio.app.libs.dialog.shop

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coroutines.TimeConverter
import app.coroutines.TimeSource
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
import app.ui.shop2.ShopListFragment
import app.ui.shop2.ShopSearchFragment
import o2.ShopDetailModel
import app.shop.BasketFragment
import o9.EventHost
import org.json.JSONObject
import app.shop.checkout.ShopOrdersFragment
import app.data2.WishlistCategoryModel
import app.data2.WishlistInfo
import app.order.detail.ShopFragment
import app.cache.actions.EditProfileFragment
import app.model2.UserOrderDetailModel
import app.model2.UserOrderModel
import app.comment.Comment
import app.discount.ShopBasketDetailModel
import app.discount.ShopBasketItem
import app.ui.adapter.CommentAdapter
import app.ui.adapter.ItemClickHandler
import app.ui.adapter.MediaAdapter2
import x7.EventReceiver
import retrofit2.Response
import app.network.Result2 as ApiResult

/**
 * Shared callback object for several screens; [kind] selects which owner
 * [onChanged] handles, the other callbacks always use [owner] directly.
 */
class ObserverDispatcher(@JvmField val owner: Any, @JvmField val kind: Int) :
    AnimationUtils.AnimationListener, Observer<Any?>, SwipeRefreshLayout.OnRefreshListener,
    EventHost.EventListener<Any?>, TimeSource.TimeAdjuster {

    override fun adjustTime(timeUs: Long): Long = (owner as TimeConverter).convert(timeUs)

    override fun invoke(listener: Any?) {
        (listener as EventReceiver).onEvent()
    }

    override fun onFinish() {
        CancelOrderDialog.dismissNow(owner as CancelOrderDialog)
    }

    /**
     * Each branch casts owner to the type its kind expects, so a mismatched owner and kind throws
     * ClassCastException here. Any kind other than 1, 2, 3, 5, 6 or 7 goes to the
     * EditProfileFragment branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                owner as FestivalFragment
                val result = value as ApiResult<*>
                // The loading view is hidden before the result is checked, so it goes away on
                // failure too.
                owner.binding?.loadingView?.hide()
                if (result is ApiResult.Success) {
                    val body = (result.value as transport.ApiResult<*>).body as ResponseBody?
                    val text = body?.string()
                    val any: JSONObject? = if (text != null) {
                        // A body that is not valid JSON gives null, so none of the detail views
                        // are filled in and no error is shown.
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
                        // The first URL decides whether the download button appears. The type is
                        // guessed from the file extension: "a.mp4" gives "video/mp4". An unknown
                        // extension gives null and leaves the button hidden.
                        val firstUrl = shopDetailModel.urls[0]
                        val isVideo =
                            firstUrl != null && URLConnection.guessContentTypeFromName(firstUrl)?.contains("video") == true
                        val isImage =
                            firstUrl != null && URLConnection.guessContentTypeFromName(firstUrl)?.contains("image") == true
                        if (isImage || isVideo) owner.binding?.downloadBtn?.let { ViewHelper.show(it) }
                        owner.recyclerViewPager =
                            owner.view?.findViewById(R.id.recyclerViewPager)
                        owner.binding?.mainLayout?.let { ViewHelper.showWithFade(it) }
                        val urls = shopDetailModel.urls
                        val clickHandler = ItemClickHandler(urls, owner, 1)
                        owner.recyclerViewPager?.adapter =
                            MediaAdapter2(clickHandler, urls)
                        // The dot indicator is only added when there is more than one media item
                        // to page through.
                        if (shopDetailModel.urls.size > 1) {
                            owner.recyclerViewPager?.addItemDecoration(CircleIndicator())
                        }
                        owner.binding?.titleText?.text = shopDetailModel.sender
                        owner.adapter = CommentAdapter(shopDetailModel)
                        owner.binding?.commentsList?.apply {
                            layoutManager = LinearLayoutManager(owner.activity)
                            setHasFixedSize(true)
                            isNestedScrollingEnabled = false
                            adapter = owner.adapter
                        }
                        owner.binding?.shareBtn?.setOnClickListener(FollowOrLoginAction(owner, 1))
                        // The icon image and the fave flag are set together so they always agree.
                        if (shopDetailModel.wishlist?.wishlisted == true) {
                            owner.binding?.faveIcon?.setImageResource(2131231036)
                            owner.binding?.faveIcon?.setFave(true)
                        } else {
                            owner.binding?.faveIcon?.setImageResource(2131231035)
                            owner.binding?.faveIcon?.setFave(false)
                        }
                        // The same count feeds both the label and the icon's rate count. Both are
                        // left alone when the wishlist or its count is absent.
                        val count = shopDetailModel.wishlist?.count
                        if (count != null) {
                            owner.binding?.wishlistCount?.text = count
                            owner.binding?.faveIcon?.setRateCount(count.toInt())
                        }
                        owner.binding?.faveIcon?.let {
                            ViewHelper.setDebouncedClickListener(it, FaveAction(owner))
                        }
                        owner.binding?.downloadBtn?.let {
                            ViewHelper.setDebouncedClickListener(it, MediaPreviewAction(owner, shopDetailModel))
                        }
                        owner.binding?.backBtn?.let {
                            ViewHelper.setDebouncedClickListener(it, ShareAction(owner))
                        }
                    }
                    // Success always returns here, even when the body was missing or did not
                    // parse. The error view is only shown for non-success results.
                    return
                }
                owner.showError()
                return
            }

            2 -> {
                FestivalFragment2.handleResult(owner as FestivalFragment2, value as ApiResult<*>)
                return
            }

            3 -> {
                owner as ShopDetailFragment
                val result = value as ApiResult<*>
                if (result is ApiResult.Success) {
                    owner.binding?.let {
                        val buy = it.buyView
                        // The count is decremented before the check. With a count of 1 the view is
                        // cleared; with a count of 3 it becomes 2 and the counter is redrawn.
                        if (--buy.count <= 0) {
                            buy.clear()
                        } else {
                            buy.updateCount()
                            buy.showCounter()
                        }
                        owner.toolbar?.incrementBadge()
                    }
                    return
                }
                if (result is ApiResult.Failure) {
                    owner.binding?.buyView?.hideProgress()
                    FancyToast.showToast(
                        owner.activity,
                        "محصول حذف نشد!",
                        FancyToast.WARNING
                    )
                    return
                }
                // Results that are neither Success nor Failure are ignored.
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
                        // Lines with a count of zero or below are dropped. A basket holding only
                        // such lines counts as empty.
                        for (item in list6) if (item.count > 0) list2.add(item)
                    } else {
                        list2 = null
                    }
                    if (data2 != null && list2 != null && list2.isNotEmpty()) {
                        val totalCount = data2.totalCount
                        // With a positive total the badge and totals are updated and the basket is
                        // refreshed. Otherwise the badge is cleared and execution falls through to
                        // the empty state.
                        if (totalCount > 0) {
                            owner.toolbar?.setBasketBadge(true, totalCount)
                            owner.basketInfo()?.totalPrice = data2.finalPrice
                            owner.basketInfo()?.totalCount = data2.totalPercent
                            owner.refresh()
                            return
                        }
                        owner.toolbar?.setBasketBadge(false, 0)
                    }
                    // The empty basket, whether null, with no positive lines or with a zero total,
                    // replaces the adapter content with a ShopListFragment.
                    owner.adapter?.let {
                        it.clear()
                        it.add(ShopListFragment())
                    }
                    return
                }
                // Only network failures show the error view. Other failures leave the screen as it
                // is.
                if (result is ApiResult.Failure && result.isNetworkError) {
                    owner.showError()
                }
                return
            }

            6 -> {
                owner as ShopOrdersFragment
                val result = value as ApiResult<*>
                owner.binding?.loadingView?.hide()

                if (result is ApiResult.Success) {
                    // The orders are stored before filterOrders runs, which reads them from owner.
                    owner.orders = (result.value as UserOrderModel).data
                    owner.filterOrders()
                } else if (result is ApiResult.Failure) {
                    owner.showError()
                }
                return
            }

            7 -> {
                owner as ShopFragment
                val result = value as ApiResult<*>
                owner.binding?.loadingView?.hide()
                // ApplyDetail runs in the owner's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed. Null data shows nothing.
                if (result is ApiResult.Success) {
                    (result.value as UserOrderDetailModel).data?.let { a ->
                        owner.lifecycleScope.launch { owner.ApplyDetail(a) }
                    }
                    return
                }
                if (result is ApiResult.Failure) {
                    owner.showError()
                    return
                }
                return
            }

            else -> {
                owner as EditProfileFragment
                val result = value as ApiResult<*>
                if (result is ApiResult.Success) {
                    val list2 = (result.value as WishlistCategoryModel).data
                    val arrayList = ArrayList<CategoryItem>()
                    // Null data still yields an empty list, so an empty category list is shown.
                    // Each id becomes uniqid and each name becomes title.
                    if (list2 != null) for (item in list2) {
                        val categoryItem = CategoryItem()
                        categoryItem.uniqid = item.id
                        categoryItem.title = item.name
                        arrayList.add(categoryItem)
                    }
                    // Without a binding the categories are dropped.
                    owner.binding?.let { binding ->
                        owner.lifecycleScope.launch { owner.showCategories(binding, arrayList) }
                    }
                }
                return
            }
        }
    }

    override fun onRefresh() {
        owner as ShopSearchFragment
        // A refresh that arrives after the binding is gone is ignored.
        val binding = owner.binding ?: return
        val recyclerView = binding.recyclerView
        binding.scrollView.onRefresh()
        // Paging state is reset before loading, so the load restarts at page 1 with no leftover
        // items.
        owner.endReached = false
        owner.page = 1
        // The pool is cleared so recycled views from the old result set are not reused.
        binding.recyclerView.recycledViewPool.clear()
        owner.items?.clear()
        owner.lifecycleScope.launch { owner.loadPage(recyclerView) }
    }
}
