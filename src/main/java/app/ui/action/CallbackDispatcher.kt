/*
 * Routes callbacks from several UI sources to one target object, with the integer caseId choosing
 * which branch runs and what type target is cast to. As a LiveData Observer, onChanged casts the
 * emitted value to the ApiCallResult type that case expects. Most branches then hide the screen's
 * loading view and either bind the data into the screen's binding or show an overlay, toast or
 * empty state. The class also serves as an item-click listener for two adapters, a swipe-refresh
 * listener for a home screen and an IME commit-content listener for a view. Each branch casts
 * target and data unchecked, so a dispatcher must be built with the target and source that match
 * its caseId.
 */
package app.ui.action

import app.adapter.DeleteConfirmCallback
import app.adapter.ItemAdapter
import android.content.ClipData
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shop.BasketFragment
import app.ui.binding.BasketBinding2
import app.shop.ShopFragment
import app.discount.ShopBasketDetailModel
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.MainActivity
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.data.Summary
import app.ui.binding.BasketBinding
import app.ui.binding.DetailPageBinding
import app.ui.binding.DiscountBinding
import app.ui.binding.ListingBinding
import app.ui.binding.AnimatedListBinding2 as NewsListBinding
import app.ui.binding.DetailPageBinding as WithdrawBinding
import app.detail.ModelDetailFragment
import app.detail.parseJson
import app.ui.adapter.ImageAdapter
import app.ui.service.HomeFragment
import okhttp3.ResponseBody
import app.filter.items.TagValueItem
import app.dialogs.parseJsonObject
import app.model2.PromotionAllModel
import app.model2.UserOrderDetailModel
import app.network.Result2 as ApiCallResult
import app.ui.shop2.ShopDetailFragment2
import app.data2.UserNotificationModel
import app.order.detail.ShopOrderFragment
import org.json.JSONObject
import app.api.callbacks.ServiceRepository
import transport.ApiResult
import app.util2.ViewHelper
import app.cache.actions.ShopFragment2
import app.cache.actions.ShowConfirmDialogAction
import app.cache.actions.ShowWithdrawDialogAction
import app.cache.actions.UserListFragment
import app.model.WithdrawModel
import java.util.Locale
import kotlin.math.abs
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import kotlinx.coroutines.launch

/**
 * target is the object every callback acts on and caseId picks the branch. Both are fixed at
 * construction, so one instance handles one kind of callback. onChanged uses ids 3 and 5 to 11,
 * and any other id goes to the withdraw branch. onClick uses 1, and any other id goes to the image
 * adapter branch. onRefresh and onCommitContent ignore caseId.
 */
class CallbackDispatcher(
    val target: Any,
    val caseId: Int
) : InputConnectionCompat.OnCommitContentListener,
    OnItemClick,
    Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * The casts of data are unchecked generic casts, so only the ApiCallResult class is checked
     * here. A payload of the wrong model type fails later, when a field of result.value is read.
     */
    override fun onChanged(data: Any?) {
        when (caseId) {
            3 -> {
                val home = this.target as MainActivity
                when (val result = data as ApiCallResult<UserNotificationModel>) {
                    is ApiCallResult.Success -> {
                        // Only notifications that are neither read nor expired count. A null data
                        // list gives null, which the next check treats like an empty one.
                        val notifications = result.value.data?.filter { !it.isRead && !it.isExpire }
                        // The toolbar indicator turns on when at least one such notification
                        // exists. It turns off for none, for a null list and for any non-success
                        // result.
                        if (!notifications.isNullOrEmpty()) {
                            if (!notifications.isEmpty()) {
                                home.toolbarView?.setNotificationEnable(true)
                            }
                        } else {
                            home.toolbarView?.setNotificationEnable(false)
                        }
                    }
                    else -> home.toolbarView?.setNotificationEnable(false)
                }
            }
            5 -> {
                val relatedPage = this.target as ShopDetailFragment2
                (relatedPage.binding as NewsListBinding?)?.loading?.hide()
                when (val result = data as ApiCallResult<PromotionAllModel>) {
                    is ApiCallResult.Success -> {
                        val items = result.value.data
                        // A non-empty page is appended to relatedItems, so the list grows across
                        // pages. An empty or null page sets loaded instead and leaves page
                        // unchanged.
                        if (items != null && items.size > 0) {
                            relatedPage.relatedItems?.addAll(items)

                            (relatedPage.binding as NewsListBinding?)?.recyclerView?.let { list ->
                                val adapter = ViewHelper.getCustomAdapter(list)
                                // The whole accumulated list is submitted each time, not only the
                                // new page.
                                adapter?.submitList(relatedPage.relatedItems)

                                // The layout animation runs only for the first page, so later
                                // pages are appended without replaying it.
                                if (relatedPage.page == 1) {
                                    list.scheduleLayoutAnimation()
                                }
                            }

                            // page advances only after a non-empty result. For example, page 1
                            // returning 20 items becomes page 2.
                            relatedPage.page++
                        } else {
                            relatedPage.loaded = true
                        }
                    }
                    is ApiCallResult.Failure -> relatedPage.showLoadingOverlay()
                }
            }
            6 -> {
                val relatedPage = this.target as ShopFragment
                (relatedPage.binding as BasketBinding?)?.loadingView?.hide()
                when (val result = data as ApiCallResult<ShopBasketDetailModel>) {
                    is ApiCallResult.Success -> {
                        val summary = result.value.data
                        val list = summary?.list
                        // Content is shown only when the summary has a non-empty list and
                        // total_count is above zero. Every other success ends in showEmptyState. A
                        // failure shows the overlay only for network errors and leaves the screen
                        // as it is otherwise.
                        if (summary != null && !list.isNullOrEmpty()) {
                            val totalCount = summary.total_count
                            if (totalCount > 0) {
                                // The badge shows total_count.
                                relatedPage.toolbar?.setBasketBadge(true, totalCount)
                                (relatedPage.binding as BasketBinding?)?.let { binding ->
                                    ViewHelper.show(binding.frameLayout)
                                    ViewHelper.show(binding.scrollView)
                                    // The discount text is the formatted total_off followed by the
                                    // percent in parentheses, and only when total_percent is
                                    // positive; otherwise it is "0". For example, total_percent 10
                                    // appends "(10%)".
                                    binding.tvCookie.text = if (summary.total_percent > 0)
                                        com.google.gson.internal.CoroutineUtils.formatNumber(summary.total_off) + "(" + summary.total_percent + "%)"
                                    else
                                        "0"
                                    binding.tvPrice.text = com.google.gson.internal.CoroutineUtils.formatNumber(summary.total_price)
                                    // tvDate and tvTotal both receive the formatted final_price.
                                    binding.tvDate.text = com.google.gson.internal.CoroutineUtils.formatNumber(summary.final_price)
                                    binding.tvTotal.text = com.google.gson.internal.CoroutineUtils.formatNumber(summary.final_price)
                                }
                                (relatedPage.binding as BasketBinding?)?.let { binding ->
                                    if (summary.list.size > 0) {
                                        binding.recyclerView.basketAdapter?.submitList(summary.list)
                                        // This return leaves onChanged, so the showEmptyState at
                                        // the end of the success branch is skipped once a list is
                                        // bound.
                                        return
                                    }
                                    relatedPage.showEmptyState()
                                }
                                // This also returns when the binding is null, so a screen without
                                // a binding gets no empty state either.
                                return
                            }
                        }
                        relatedPage.showEmptyState()
                    }
                    is ApiCallResult.Failure -> {
                        if (result.isNetworkError) {
                            relatedPage.showLoadingOverlay()
                        }
                    }
                }
            }
            7 -> {
                val discountPage = this.target as BasketFragment
                (discountPage.binding as BasketBinding2?)?.loadingView?.hide()
                when (val result = data as ApiCallResult<ApiResult<ResponseBody>>) {
                    is ApiCallResult.Success -> {
                        val responseBody = result.value.body
                        // string() consumes the OkHttp response body, so it is read once here and
                        // parsing works from the string.
                        val jsonString = responseBody?.string()
                        // The basket is reset before the new discount is read, so a previous
                        // code's effect does not carry over.
                        discountPage.resetBasketState()
                        val json = parseJsonObject(jsonString)
                        val dataObject = json?.optJSONObject("data")
                        // type is lower-cased with Locale.ROOT, so letter case in the response
                        // does not matter and the device locale's case rules cannot change the
                        // match.
                        val type = dataObject?.optString("type")?.lowercase(Locale.ROOT)
                        // applied stays true unless a price discount leaves nothing to pay. Gift
                        // discounts and unknown types still count as applied for the toast.
                        var applied = true
                        (discountPage.binding as BasketBinding2?)?.let { binding ->
                            if (type == "price") {
                                // The discount applies only if something is left to pay. For
                                // example, total 100000 and value 30000 shows 70000 and stores it
                                // as the custom price. A value of 100000 or more sets nothing and
                                // the other toast is shown.
                                val totalPrice = discountPage.orderData?.price ?: 0L
                                // dataObject is non-null here because type was read from it. A
                                // missing value reads as 0, which leaves the full total as the
                                // custom price.
                                val value = dataObject!!.optLong("value")
                                val remaining = totalPrice - value
                                if (remaining > 0L) {
                                    discountPage.orderData?.customPrice = remaining
                                    binding.offCodeView.setOffType("\u0647\u0632\u06cc\u0646\u0647 \u0627\u06cc")
                                    binding.offCodeView.setPriceType(com.google.gson.internal.CoroutineUtils.formatNumber(remaining))
                                } else {
                                    applied = false
                                }
                            } else if (type == "gift") {
                                val giftObject = dataObject!!.optJSONObject("value")
                                val giftType = giftObject?.optString("giftType")?.lowercase(Locale.ROOT)
                                val gifts = giftObject?.optJSONArray("gifts")
                                // Each known gift type sets both skip flags. An
                                // unknown type gives an empty label and leaves both flags as they
                                // are.
                                val label = when (giftType) {
                                    "delivery" -> {
                                        discountPage.orderData?.isSkipPackaging = false
                                        discountPage.orderData?.isSkipShipping = true
                                        "\u0647\u062f\u06cc\u0647 \u0627\u0631\u0633\u0627\u0644 \u0631\u0627\u06cc\u06af\u0627\u0646"
                                    }
                                    "pack" -> {
                                        discountPage.orderData?.isSkipPackaging = true
                                        discountPage.orderData?.isSkipShipping = false
                                        "\u0647\u062f\u06cc\u0647 \u0628\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc"
                                    }
                                    "product" -> {
                                        discountPage.orderData?.isSkipPackaging = false
                                        discountPage.orderData?.isSkipShipping = false
                                        "\u0647\u062f\u06cc\u0647 \u0645\u062d\u0635\u0648\u0644\u0627\u062a"
                                    }
                                    else -> ""
                                }
                                // Gift items are listed only for a known type other than delivery
                                // and only when the gifts array exists, so only pack and product
                                // gifts fill the list.
                                if (label.isNotEmpty() && giftType != "delivery" && gifts != null) {
                                    val giftItems = ArrayList<TagValueItem>()
                                    for (index in 0 until gifts.length()) {
                                        val giftJson = gifts.optJSONObject(index)
                                        val item = TagValueItem()
                                        // Missing id, title or imgURL fields become empty strings
                                        // through optString.
                                        item.valueId = giftJson.optString("id")
                                        item.valueTitle = giftJson.optString("title")
                                        item.imageUrl = giftJson.optString("imgURL")
                                        giftItems.add(item)
                                    }
                                    binding.offCodeView.setListType(giftItems)
                                }
                                // The label is set even when it is empty, which happens for an
                                // unknown gift type.
                                binding.offCodeView.setOffType(label)
                            }
                        }
                        // A single toast picks its text from applied, and both outcomes use the
                        // warning style.
                        FancyToast.showToast(
                            discountPage.activity,
                            if (applied) "\u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f"
                            else "\u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644\u0627\u062a \u0634\u0627\u0645\u0644 \u062a\u062e\u0641\u06cc\u0641 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.",
                            FancyToast.WARNING
                        )
                        // Prices are rebound after every success, so they reflect customPrice or
                        // the skip flags set above.
                        discountPage.bindPriceSummary()
                    }
                    is ApiCallResult.Failure -> {
                        // A non-network failure shows the message from the error body. The
                        // fixed text is used when the body is absent, is not a JSON object or
                        // has no message. A network failure always uses the fixed text.
                        val message = if (!result.isNetworkError) {
                            parseJsonObject(result.errorBody?.string())?.optString("message")?.ifEmpty { null }
                                ?: "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0646\u0627\u0645\u0639\u062a\u0628\u0631!"
                        } else {
                            "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0646\u0627\u0645\u0639\u062a\u0628\u0631!"
                        }
                        FancyToast.showToast(discountPage.activity, message, FancyToast.WARNING)
                        // After a failed code the basket is reset and prices are rebound, so no
                        // earlier discount stays applied.
                        discountPage.resetBasketState()
                        discountPage.bindPriceSummary()
                    }
                }
            }
            8 -> {
                val coverage = this.target as ShopOrderFragment
                when (val detail = data as ApiCallResult<UserOrderDetailModel>) {
                    is ApiCallResult.Success -> {
                        val items = detail.value.data
                        if (items != null) {
                            // refreshTimer runs in the fragment's lifecycleScope, so it is tied to
                            // the fragment's lifecycle. A null data sets nothing.
                            coverage.lifecycleScope.launch {
                                coverage.refreshTimer(items) }
                        }
                    }
                    is ApiCallResult.Failure -> coverage.showLoadingOverlay()
                }
            }
            9 -> {
                val changePage = this.target as ShopOrderFragment
                changePage.binding?.loadingView?.hide()
                when (val response = data as ApiCallResult<ApiResult<ResponseBody>>) {
                    is ApiCallResult.Success -> {
                        val responseBody = response.value.body
                        val jsonString = responseBody?.string()
                        // Text that does not parse as JSON is logged and handled like a missing
                        // body, so nothing is shown.
                        val json = if (jsonString != null) {
                            try {
                                JSONObject(jsonString.trim())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else null
                        val jsonObject = json?.optJSONObject("data")
                        if (jsonObject != null) {
                            // A missing new_price reads as 0.
                            changePage.reservedTime = jsonObject.optLong("new_price")
                            changePage.binding?.let { binding ->
                                ViewHelper.show(binding.formLayout)
                                ViewHelper.show(binding.scrollView)
                                binding.titleText.text = com.google.gson.internal.CoroutineUtils.formatNumber(changePage.reservedTime)
                                // For example, totalDuration 500000 minus reservedTime 300000,
                                // elapsedTime 50000 and remainingTime 0 gives 150000, shown in
                                // green. With reservedTime 600000 the result is -150000, shown in
                                // red.
                                val remaining = changePage.totalDuration - changePage.reservedTime - changePage.elapsedTime - changePage.remainingTime
                                val textView = binding.hintText
                                val remainingColor: Int
                                // A non-negative remainder is refunded, a negative one has to be paid
                                if (remaining >= 0L) {
                                    textView.text = "مبلغ مرجوعی"
                                    remainingColor = Color.GREEN
                                } else {
                                    textView.text = "مبلغ قابل پرداخت"
                                    remainingColor = Color.RED
                                }
                                textView.setTextColor(remainingColor)
                                ViewHelper.tintImage(binding.iconView, remainingColor)
                                binding.boldSubtitle.setTextColor(remainingColor)
                                // abs shows only the magnitude, because the label and the colour
                                // already carry the sign.
                                binding.boldSubtitle.text = com.google.gson.internal.CoroutineUtils.formatNumber(abs(remaining))
                            }
                        }
                    }
                    else -> {
                        // Any non-success result is cast to Failure here. When the error body is
                        // missing or is not JSON, the message passed to the toast is null.
                        FancyToast.showToast(changePage.activity, parseJsonObject((response as ApiCallResult.Failure).errorBody?.string())?.optString("message"), FancyToast.ERROR)
                    }
                }
            }
            10 -> {
                val condition = this.target as ModelDetailFragment
                condition.binding?.loadingView?.hide()
                when (val response = data as ApiCallResult<ApiResult<ResponseBody>>) {
                    is ApiCallResult.Success -> {
                        val responseBody = response.value.body
                        val jsonString = responseBody?.string()
                        // A parse failure is logged and gives null data, so parseJson is not
                        // called.
                        val data: JSONObject? = if (jsonString != null) {
                            val json = try {
                                JSONObject(jsonString.trim())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            json?.optJSONObject("data")
                        } else null
                        if (data != null) {
                            // parseJson runs in the fragment's lifecycleScope with the inner data
                            // object.
                            condition.lifecycleScope.launch {
                                condition.parseJson(data) }
                        }
                    }
                    is ApiCallResult.Failure -> condition.showLoadingOverlay()
                }
            }
            11 -> {
                val detail = this.target as UserListFragment
                (detail.binding as ListingBinding?)?.loading?.hide()
                val result = data as ApiCallResult<UserNotificationModel>
                // showItems receives the data list on success and null for any other result.
                detail.showItems(if (result is ApiCallResult.Success) result.value.data else null)
            }
            else -> {
                val detail = this.target as ShopFragment2
                (detail.binding as WithdrawBinding?)?.loading?.hide()
                when (val result = data as ApiCallResult<WithdrawModel>) {
                    is ApiCallResult.Success -> {
                        val items = result.value.data
                        var dd: WithdrawModel.WithdrawItem? = null

                        // The last request still in the "new" state is the pending one
                        items?.let { list ->
                            val iterator = list.listIterator(list.size)
                            while (iterator.hasPrevious()) {
                                val item = iterator.previous()
                                if (item.status == "new") {
                                    dd = item
                                    break
                                }
                            }
                        }

                        (detail.binding as WithdrawBinding?)?.let { binding ->
                            val pending = dd
                            if (pending != null) {
                                // The pending request is removed from the list before submission,
                                // so it appears only in pendingView and not in the recycler. The
                                // removal changes the list held by the result model itself.
                                items?.remove(pending)
                                ViewHelper.show(binding.pendingView)
                                binding.label.text = StringBuilder().append("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0641\u0639\u0627\u0644 ( ")
                                    .append(pending.id).append(')').toString()
                                binding.value.text = com.google.gson.internal.CoroutineUtils.formatNumber(pending.amount) + " \u062a\u0648\u0645\u0627\u0646"
                                val card = pending.card
                                binding.text.text = if (card != null) com.google.gson.internal.CoroutineUtils.formatCard(card) else null
                                binding.text2.text = pending.date
                                // Both buttons get debounced listeners that hold the fragment, its
                                // binding and the pending item. The binding is non-null here
                                // because the enclosing let was entered on it.
                                ViewHelper.setDebouncedClickListener(binding.cancel, ShowConfirmDialogAction(detail, detail.binding!!, pending))
                                ViewHelper.setDebouncedClickListener(binding.edit, ShowWithdrawDialogAction(detail, pending, detail.binding!!))
                            } else {
                                // Without a pending request the panel is hidden, and the full list
                                // still goes to the recycler.
                                ViewHelper.hide(binding.pendingView)
                            }
                            val adapter = ViewHelper.getCustomAdapter(binding.sortRecycler)
                            adapter?.submitList(items)
                        }
                    }
                    is ApiCallResult.Failure -> detail.showLoadingOverlay()
                }
            }
        }
    }

    /**
     * content carries a list position as decimal text, and toInt throws NumberFormatException for
     * any other text.
     */
    override fun onClick(content: String) {
        when (caseId) {
            1 -> {
                val itemTwo = this.target as ItemAdapter
                // Case 1 reads the Summary at that position and passes its body to
                // checkSubscribed. The DeleteConfirmCallback it passes carries the adapter, the
                // item and the position text.
                val summary = itemTwo.items[content.toInt()] as Summary
                ServiceRepository.checkSubscribed(
                    summary.body,
                    DeleteConfirmCallback(itemTwo, summary, content)
                )
            }
            else -> {
                val adapter = this.target as ImageAdapter
                // Other ids remove the image at that position and notify only that row, so the
                // positions after it shift down by one.
                adapter.items.remove(adapter.items[content.toInt()])
                adapter.notifyItemRemoved(content.toInt())
            }
        }
    }

    override fun onRefresh() {
        // target must be a HomeFragment whatever the caseId, and a refresh resets its list through
        // resetList.
        val home = this.target as HomeFragment
        home.resetList()
    }

    /**
     * Turns content committed by the keyboard into a ContentInfoCompat and hands it to the view's
     * receive-content handling. The return value tells the keyboard whether the commit was taken.
     */
    override fun onCommitContent(
        info: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val source = this.target as View
        var extras = opts
        // Flag 1: the IME asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }

            // The platform InputContentInfo goes into a copy of the extras, so receivers can reach
            // it and the caller's bundle is not modified.
            val inputContentInfo = info.unwrap() as InputContentInfo
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        // The clip wraps the content URI together with the description supplied by the keyboard.
        val clip = ClipData(info.description, ClipData.Item(info.contentUri))
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, which marks the content as coming
        // from the keyboard.
        val builder = ContentInfoCompat.Builder(clip, 2)

        builder.setLinkUri(info.linkUri)
        builder.setExtras(extras)
        // performReceiveContent returns the part it did not consume, so null means the view took
        // everything and the commit reports true.
        return ViewCompat.performReceiveContent(source, builder.build()) == null
    }

}
