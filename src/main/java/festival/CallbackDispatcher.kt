/*
 * Routes asynchronous callbacks into several screens through one class that is at once a LiveData
 * observer, a swipe-to-refresh listener and an ExoPlayer listener-set event. The untyped `target`
 * is cast to whatever screen or value the callback needs. For LiveData updates, `type` picks the
 * branch. Most branches hide the screen's loading view, unwrap a `Result2`, and then either turn
 * the response into list items, a spinner adapter or updated totals, or show a toast on failure.
 * Whoever builds an instance must pair each `type` with a matching `target` class, because every
 * branch casts unchecked and a mismatch throws `ClassCastException`.
 */
package festival

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lormevio.app.App
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.models.items.RowItem

import app.ui.binding.CheckoutBinding
import app.ui.binding.OrderDetailBinding as CheckoutPayBinding
import app.ui.binding.EditFormBinding2 as EditProfileBinding
import app.ui.binding.RecyclerScreenBinding as LoadingListBinding
import app.ui.binding.BuyPanelBinding as ShopDetailBinding
import app.ui.binding.FragmentShopBinding as ShopListBinding
import app.ui.binding.SearchBinding as ShopOrderBinding
import app.ui.binding.AnimatedListBinding as TopicBinding

import app.ui.shop2.ShopFragment3
import app.ui.shop2.ReloadAdapterAfterDelay
import app.ui.shop2.ShopDetailFragment
import app.media3.FestivalItem
import app.media3.ChatItem
import app.shop.CheckoutFragment
import app.shop.checkout.CheckoutFragment as CheckoutPayFragment
import app.detail.TopicFragment3
import app.order.detail.ShopFragment
import app.cache.actions.EditProfileFragment
import app.cache.actions.CategorySpinnerListener
import app.adapter.CategoryArrayAdapter
import app.ui.adapter.PrizeMessageAdapter
import app.network.Result2
import app.dialogs.parseJsonObject
import app.util2.ViewHelper
import app.data2.LocationModel
import app.model2.OnlinePayModel
import app.discount.PriceResponseModel

import org.json.JSONObject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * `type` is read only by `onChanged`. Codes 0, 1, 2, 4, 5, 6 and 7 have their own branches, and
 * every other value, 3 included, falls into the `else` branch that expects an
 * `EditProfileFragment`. `onRefresh` and `invoke` ignore `type` and cast `target` to their own
 * fixed classes.
 */
class CallbackDispatcher(@JvmField val target: Any,
                         @JvmField val type: Int) : Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?> {
    /**
     * Restarts the shop list from its first page, always treating `target` as a `ShopFragment3`.
     * If the binding is null (no view exists), nothing happens at all.
     */
    override fun onRefresh() {
        val txt = target as ShopFragment3
        (txt.binding as ShopListBinding?)?.let { b ->
            b.loadingView.show()
            // Paging state and the item list are reset before the coroutine is launched, so the
            // reload that runs afterwards starts from page 1 with an empty list.
            txt.isLastPage = false
            txt.page = 1
            // Clearing the recycled view pool drops cached view holders, so none that were bound
            // to the discarded items get reused.
            b.recyclerView.getRecycledViewPool().clear()
            txt.items?.clear()
            // `ReloadAdapterAfterDelay` is passed as the suspend block itself. Because it runs in
            // the fragment's `lifecycleScope`, it is cancelled when that lifecycle is destroyed.
            txt.lifecycleScope.launch(block =
                ReloadAdapterAfterDelay(b.recyclerView, txt)
            )
        }
    }

    /**
     * Called by the ExoPlayer listener set once per registered listener. Each listener is treated
     * as a `Player.Listener` and receives `target` as the current `CueGroup`.
     */
    override fun invoke(o: Any) {
        (o as com.google.android.exoplayer2.Player.Listener).onCues(target as com.google.android.exoplayer2.text.CueGroup)
    }

    /**
     * Every branch casts `o` to `Result2`, so the observed LiveData must emit `Result2` values.
     */
    override fun onChanged(o: Any?) {
        when (type) {
            0 -> {
                val event = (target as FestivalFragment4)
                val result = o as Result2<*>
                (event.binding as LoadingListBinding?)?.loadingView?.hide()
                if (result is Result2.Success<*>) {
                    val body = (result.value as transport.ApiResult<*>).body
                    // `string()` consumes the OkHttp response body, which can be read only once. A
                    // body that is not valid JSON logs the exception and yields null, so nothing
                    // is added.
                    val list = ((body as okhttp3.ResponseBody?)?.string()?.let {
                        try {
                            JSONObject(it.trim())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.optJSONArray("data"))
                    if (list != null) {
                        event.adapter?.run {
                            val listT = java.util.ArrayList<FestivalItem>()
                            list.let {
                                for (i in 0 until it.length()) {
                                    // Each element of the `data` array becomes one `FestivalItem`.
                                    // Its id comes from `uniqid`, and its file name comes from the
                                    // first entry of `content_url`.
                                    val item = it.optJSONObject(i)
                                    val newNewsItem = FestivalItem().apply {
                                        uniqueId = item.optString("uniqid")
                                        item.optString("title")
                                        val imageLink = item.optJSONArray("content_url")
                                        // A missing or empty `content_url` array leaves `fileName`
                                        // at the `FestivalItem` default.
                                        if (imageLink != null && imageLink.length() > 0) {
                                            fileName = imageLink.optString(0)
                                        }
                                    }
                                    listT.add(newNewsItem)
                                }
                                // New items are appended after the existing ones, not swapped in.
                                // With 10 items already shown and 5 parsed, `posStart` is 10 and
                                // the adapter is notified of 5 inserts at positions 10 to 14.
                                val posStart = items.size
                                items.addAll(listT)
                                notifyItemRangeInserted(posStart, listT.size)
                            }
                        }
                    }
                } else {
                    // Any result other than `Success` shows the overlay instead of the list.
                    event.showLoadingOverlay()
                }
            }

            1 -> {
                val event = (target as SurveyResultFragment)
                val result = o as Result2<*>
                (event.binding as LoadingListBinding?)?.loadingView?.hide()
                if (result is Result2.Success<*>) {
                    val body = (result.value as transport.ApiResult<*>).body
                    val list = ((body as okhttp3.ResponseBody?)?.string()?.let {
                        try {
                            JSONObject(it.trim())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }?.optJSONArray("data"))
                    if (list != null) {
                        val listFix = java.util.ArrayList<ChatItem>()
                        list.let {
                            for (i in 0 until it.length()) {
                                val item = it.optJSONObject(i)
                                // Maps the server fields `name`, `phoneNumber`, `uniqId`, `rank`,
                                // `imageLink` and `videoLink` onto the item's title, description,
                                // file path, rank, image and video. Missing keys become empty
                                // strings, or 0 for `rank`.
                                val newLabelItem = ChatItem().apply {
                                    title = item.optString("name")
                                    description = item.optString("phoneNumber")
                                    filePath = item.optString("uniqId")
                                    rank = item.optInt("rank")
                                    imageUrl = item.optString("imageLink")
                                    videoPath = item.optString("videoLink")
                                }
                                listFix.add(newLabelItem)
                            }
                            // Sorting is skipped for zero or one item, because the order cannot
                            // change.
                            if (listFix.size > 1) {
                                listFix.sortWith(ChatItemComparator())
                            }
                            if (listFix.isNotEmpty()) {
                                (event.binding as LoadingListBinding?)?.recyclerView?.let { rv ->
                                    rv.layoutManager = LinearLayoutManager(rv.context)
                                    rv.setHasFixedSize(true)

                                    // every item is marked when all ranks are equal
                                    val sameRanks = listFix.map { it.rank }.all { it == listFix[0].rank }
                                    // For example, ranks [2, 2, 2] mark all three items. Ranks [1,
                                    // 2, 2] leave `isWinner` untouched on every item.
                                    if (sameRanks) {
                                        listFix.forEach { it.isWinner = true }
                                    }

                                    // `ResultOpener(event)` is handed to the adapter together with
                                    // the fragment's `isFile` flag and the sorted list.
                                    rv.adapter = PrizeMessageAdapter(event.isFile, listFix, ResultOpener(event))
                                }
                            } else {
                                // A successful response with an empty `data` array shows a warning
                                // toast and then resets the screen through the navigator.
                                FancyToast.showToast(
                                    event.context,
                                    "برنده\u200cای مشخص نشده است.",
                                    FancyToast.WARNING
                                )
                                event.navigator?.onScreenReset()
                            }
                        }
                    }
                } else {
                    // A failed request shows the overlay, the same as in branch 0.
                    event.showLoadingOverlay()
                }
            }

            2 -> {
                val event = (target as ShopDetailFragment)
                val result = o as Result2<*>

                // Branch 2 handles the result of adding a product.
                with<Result2<*>, Unit>(result) {
                    if (this is Result2.Success<*>) {
                        (event.binding as ShopDetailBinding?)?.let {
                            val buyView = it.buyView
                            // On success the buy view's counter goes up by one and is redrawn, and
                            // the toolbar badge is incremented to match.
                            buyView.number++
                            buyView.showNumber()
                            buyView.refreshIcon()
                            event.toolbar?.incrementBadge()
                        }
                    } else if (this is Result2.Failure) {
                        (event.binding as ShopDetailBinding?)?.buyView?.hideProgress()
                        this.let {
                            // The error body is read and parsed only for non-network failures. For
                            // network errors it is never touched.
                            val errorJson = if (!it.isNetworkError) {
                                parseJsonObject(it.errorBody?.string())
                            } else {
                                null
                            }
                            // The fallback text is used when errorJson is null, that is for
                            // network errors or an unparseable body, or when it has no message.
                            val message = errorJson?.optString("message")?.ifEmpty { null }
                                ?: "محصول اضافه نشد!"

                            // The toast is shown on the fragment's activity, which can be null if
                            // the fragment is detached when the result arrives.
                            FancyToast.showToast(event.activity, message, FancyToast.WARNING)
                        }
                    }
                }
            }

            4 -> {
                // Branch 4 recalculates shipping for checkout.
                val event = (target as CheckoutFragment)
                val result = o as Result2<*>
                (event.binding as CheckoutBinding?)?.let {
                    it.loadingView?.hide()
                }

                with(result) {
                    if (this is Result2.Success<*>) {
                        // A success whose `data` is null leaves the shipping cost and totals
                        // unchanged.
                        val response = (this.value as PriceResponseModel).data
                        response?.let {
                            // The returned price is written into the fragment's address before
                            // `updateTotals` runs, so the totals include the new shipping cost.
                            event.address.shippingCost = it.price
                            event.updateTotals()
                        }

                    } else {
                        // Every non-success result, whatever its kind, gets the same generic error
                        // toast.
                        FancyToast.showToast(
                            event.activity,
                            "مشکلی پیش آمده است!",
                            FancyToast.ERROR
                        )
                    }
                }
            }

            5 -> {
                val event = (target as CheckoutPayFragment)
                val result = o as Result2<*>
                (event.binding as CheckoutPayBinding?)?.let {
                    it.loadingView?.hide()
                }

                with(result) {
                    if (this is Result2.Success<*>) {
                        // A success without `data` or without a `link` opens nothing.
                        val response = (this.value as OnlinePayModel).data
                        response?.let {
                            val link = it.link
                            if (link != null) {
                                // `FLAG_ACTIVITY_NEW_TASK` is what Android requires when
                                // `startActivity` is called with a context that is not an
                                // Activity, as the one from `App.context` may be.
                                val gateWayIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_NEW_TASK)
                                // If `App.context.get()` returns null, neither attempt starts
                                // anything.
                                val context = App.context.get()
                                try {
                                    // The payment page is sent to Chrome first. If that start
                                    // throws, for example when Chrome is missing, the package is
                                    // cleared and the intent goes to any app that can view the
                                    // link.
                                    gateWayIntent.setPackage("com.android.chrome")
                                    context?.startActivity(gateWayIntent)
                                } catch (e: Exception) {
                                    gateWayIntent.setPackage(null)
                                    context?.startActivity(gateWayIntent)
                                }
                            }
                        }
                    } else {
                        (this as? Result2.Failure)?.let {
                            // An error body that fails to parse logs the exception and leaves
                            // `errorJson` null.
                            val errorJson = it.errorBody?.string()?.let { body ->
                                try {
                                    JSONObject(body.trim())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }

                            // `message` is null only when there is no parseable body. A JSON body
                            // without a `message` key gives an empty string, because `optString`
                            // returns "" for missing keys.
                            val message = errorJson?.optString("message")
                            FancyToast.showToast(
                                event.activity,
                                message,
                                FancyToast.ERROR
                            )
                        }
                    }
                }
            }

            6 -> {
                // Branch 6 submits an order return request.
                val event = (target as ShopFragment)
                val result = o as Result2<*>
                (event.binding as ShopOrderBinding?)?.let {
                    it.loadingView?.hide()
                }

                with(result) {
                    if (this is Result2.Success<*>) {
                        FancyToast.showToast(
                            event.activity,
                            "درخواست مرجوعی سفارش ثبت شد کارشناسان ما در حال بررسی درخواست شما هستند.",
                            FancyToast.SUCCESS
                        )
                        // After a successful request the success toast is shown and the screen is
                        // reset. A failure keeps the user on the screen.
                        event.navigator?.onScreenReset()
                    } else {
                        FancyToast.showToast(
                            event.activity,
                            "درخواست ثبت نشد.",
                            FancyToast.ERROR
                        )
                    }
                }
            }

            7 -> {
                // Branch 7 loads the topic rows.
                val event = (target as TopicFragment3)
                val result = o as Result2<*>

                (event.binding as TopicBinding?)?.let {
                    it.loadingView?.hide()
                }

                with(result) {
                    if (this is Result2.Success<*>) {
                        val body = (value as transport.ApiResult<*>).body
                        val list = ((body as okhttp3.ResponseBody?)?.string()?.let {
                            try {
                                JSONObject(it.trim())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }?.optJSONArray("data"))
                        if (list != null) {
                            val listT: MutableList<RowItem> = mutableListOf()
                            for (i in 0 until list.length()) {
                                val item = list.optJSONObject(i)
                                // Row parsing is delegated to `RowItem.fromJson`, one row per
                                // element of `data`.
                                listT.add(RowItem.fromJson(item))
                            }

                            val rv = (event.binding as TopicBinding?)?.recyclerView
                            // The list goes to whatever adapter `ViewHelper.getCustomAdapter`
                            // returns for the RecyclerView. If the binding, the RecyclerView or
                            // the adapter is null, the rows are dropped.
                            val adapter = rv?.let { ViewHelper.getCustomAdapter(it) }
                            adapter?.submitList(listT)
                            // The layout animation is scheduled after `submitList`, so it plays
                            // for the newly laid out rows.
                            rv?.scheduleLayoutAnimation()
                        }
                    } else if (this is Result2.Failure) {
                        // Only a `Failure` shows the overlay. Any other non-success result just
                        // leaves the loading view hidden.
                        event.showLoadingOverlay()
                    }
                }
            }

            else -> {
                // The fallback branch serves every other `type` value and fills the location
                // spinner on the edit-profile screen. Its loading view is never hidden here.
                val event = (target as EditProfileFragment)
                // Only a success is handled. Failures and other results leave the spinner as it
                // was.
                when (val result = o as Result2<*>) {

                    is Result2.Success<*> -> {
                        // Each location becomes a `CategoryItem` with `uniqid` set to the location
                        // id and `title` set to its name. Null `data` gives an empty list rather
                        // than an error.
                        val list = (result.value as LocationModel).data?.map {
                            CategoryItem().apply {
                                uniqid = it.id
                                title = it.name
                            }
                        }?.toCollection(ArrayList()) ?: arrayListOf()

                        (event.binding as EditProfileBinding?)?.let { b ->
                            val spinner = b.spinner2
                            // The default category is added to the list before the adapter and the
                            // selection index are built from it. That keeps adapter positions and
                            // `indexOfCategory` results referring to the same list.
                            event.addDefaultCategory(list)
                            spinner.adapter = CategoryArrayAdapter(list)
                            // The selected position comes from matching the user's current address
                            // against the same list the adapter shows.
                            b.spinner2.setSelection(event.indexOfCategory(list, event.userAddress))
                            // The listener receives the same list, so positions it gets map
                            // directly to entries in that list.
                            b.spinner2.onItemSelectedListener = CategorySpinnerListener(list, b, event)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
