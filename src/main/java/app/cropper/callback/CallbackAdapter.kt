/*
 * Routes callbacks from several UI sources to the object held in target, whose expected type
 * depends on which callback fires and, for request results, on mode. onChanged observes request
 * results. Each mode casts target to one fragment, hides its loading view and reads the Success
 * payload, which is either a raw response body parsed as JSON or an already typed model. It then
 * writes lists, totals or bound views back into that fragment, and several modes show the
 * fragment's loading overlay on failure. The other overrides forward a click string, finish a
 * BottomDialog dismissal, or switch a comment category and reload.
 */
package app.cropper.callback

import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.actions.CommentsFragment
import app.data2.DetailItem
import app.detail.ItemDetailFragment
import app.discount.PackItemModel
import app.filter.items.TagValueItem
import app.media3.MediaItem
import app.media3.OptionItem
import app.model2.UserOrderDetailModel
import app.network.Result2
import app.shop.CheckoutFragment
import app.shop.DeliveryOptionListener
import app.shop.checkout.CheckoutFragment as OrderDetailFragment
import app.shop.checkout.loadOrderDetail
import app.shop.order.ShopOrderFragment
import app.ui.adapter.PreviewAdapter
import app.ui.binding.CheckoutBinding
import app.ui.binding.DetailBinding
import app.ui.binding.OrderDetailBinding
import app.ui.binding.RecyclerScreenBinding
import app.ui.binding.ShopDetailBinding
import app.ui.shop2.ProductDetailLoader
import app.ui.shop2.ShopDetailFragment
import app.util2.ViewHelper
import com.canhub.cropper.CropImageActivity
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.BottomDialog
import com.lormevio.app.libs.dialog.utils.AnimationUtils
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.internal.CoroutineUtils
import com.google.android.exoplayer2.util.ListenerSet
import festival.ExamAnswersFragment
import festival.FestivalListFragment
import com.google.android.material.navigation.NavigationBarView
import transport.ApiResult
import org.json.JSONObject
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import survey.Question
import survey.QuestionList
import kotlinx.coroutines.launch
import app.filter.items.ShopDetailItem

/**
 * mode selects the onChanged branch: the values 3 to 8 each name a fragment type, and any other
 * value treats target as an ItemDetailFragment. target is only cast when a callback runs, so a
 * wrong type fails there with a ClassCastException.
 */
class CallbackAdapter(val target: Any, val mode: Int) : OnItemClick, AnimationUtils.AnimationListener, Observer<Any?>, NavigationBarView.OnItemReselectedListener {

    // Parses a response body, returning null when it is not valid JSON
    private fun toJsonObjectOrNull(text: String): JSONObject? =
        try {
            JSONObject(text)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    // Receives a request result
    override fun onChanged(o: Any?) {
        // Every branch casts o to Result2 and target to the fragment type for that mode, so a
        // mismatch throws before any view is touched.
        when (mode) {
            3 -> {
                val t = target as FestivalListFragment
                val result = o as Result2<*>
                (t.binding as RecyclerScreenBinding?)?.loadingView?.hide()
                if (result is Result2.Success) {
                    // The body is read with string(), which consumes the stream, and is then
                    // trimmed and parsed. A null body, invalid JSON or a missing "data" object
                    // yields null, and the whole update below is skipped, leaving page and
                    // isLoaded unchanged.
                    val data = (result.value as ApiResult<okhttp3.ResponseBody>).body?.string()?.trim()
                        ?.let { toJsonObjectOrNull(it)?.optJSONObject("data") }
                    data?.let { nonNullData ->
                        var mapped = ArrayList<MediaItem>()
                        val lock = nonNullData.optBoolean("lock")
                        nonNullData.optJSONArray("list")?.let { jsonArray ->
                            mapped = ArrayList()
                            for (i in 0 until jsonArray.length()) {
                                mapped.add(MediaItem.fromJson(jsonArray.optJSONObject(i)))
                            }
                        }
                        // An empty or missing "list" marks the feed as fully loaded. Otherwise the
                        // items are appended and page advances for the next request.
                        if (mapped.size > 0) {
                            if (lock) {
                                // showPatternLock runs only when lock is true and the response
                                // also carried at least one item.
                                t.showPatternLock()
                            }
                            t.adapter?.let { nonNullAdapter ->
                                val size = nonNullAdapter.items.size
                                nonNullAdapter.items.addAll(mapped)
                                nonNullAdapter.notifyItemRangeInserted(size, mapped.size)
                            }
                            // The layout animation runs only after the first page is appended;
                            // later pages just insert.
                            if (t.page == 1) {
                                (t.binding as RecyclerScreenBinding?)?.recyclerView?.scheduleLayoutAnimation()
                            }
                            // page increments only on non-empty results, so a repeated empty
                            // response keeps the same page number.
                            t.page++
                        } else {
                            t.isLoaded = true
                        }
                    }
                } else {
                    // Any non-Success result shows the overlay here, without telling Failure apart
                    // from other states.
                    t.showLoadingOverlay()
                }
            }

            4 -> {
                val t = target as ExamAnswersFragment
                val result = o as Result2<*>
                (t.binding as RecyclerScreenBinding?)?.loadingView?.hide()
                if (result is Result2.Success) {
                    val data = (result.value as ApiResult<okhttp3.ResponseBody>).body?.string()?.trim()
                        ?.let { toJsonObjectOrNull(it)?.optJSONObject("data") }
                    data?.let { nonNullData ->
                        val questionList = QuestionList()
                        nonNullData.optString("uniqid")
                        nonNullData.optString("title")
                        nonNullData.optJSONArray("questions")?.let { questionsArray ->
                            val questions = ArrayList<Question>()
                            for (i in 0 until questionsArray.length()) {
                                val question = Question()
                                val questionJson = questionsArray.optJSONObject(i)
                                question.title = questionJson.optString("title")
                                question.uniqueId = questionJson.optString("uniqId")
                                questionJson.optJSONArray("answers")?.let { answersArray ->
                                    val answers = ArrayList<OptionItem>()
                                    for (j in 0 until answersArray.length()) {
                                        val answerJson = answersArray.optJSONObject(j)
                                        answers.add(OptionItem().apply {
                                            value = answerJson.optString("title")
                                            isCorrect = answerJson.optBoolean("isCorrect")
                                        })
                                    }
                                    question.answers = answers
                                }
                                questions.add(question)
                            }
                            questionList.questions = questions
                        }
                        (t.binding as RecyclerScreenBinding?)?.recyclerView?.run {
                            layoutManager = LinearLayoutManager(context)
                            adapter = PreviewAdapter(questionList.questions)
                        }
                    }
                } else {
                    t.showLoadingOverlay()
                }
            }

            5 -> {
                val t = target as ShopDetailFragment
                val result = o as Result2<*>
                // Processes the result in a coroutine
                t.lifecycleScope.launch { ProductDetailLoader(result as Result2<ShopDetailItem>, t).load() }
            }

            6 -> {
                val t = target as CheckoutFragment
                val result = o as Result2<*>
                (t.binding as CheckoutBinding?)?.loadingView?.hide()
                if (result is Result2.Success) {
                    val items = (result.value as PackItemModel).data
                    // A null or empty pack list hides the items recycler. Otherwise the recycler
                    // is bound with a fixed label and a DeliveryOptionListener for the fragment. A
                    // non-Success result only hides the loading view.
                    if (items != null && items.size > 0) {
                        (t.binding as CheckoutBinding?)?.itemsRecyclerView?.bindTags(
                            "بسته بندی",
                            items,
                            DeliveryOptionListener(t)
                        )
                    } else {
                        (t.binding as CheckoutBinding?)?.itemsRecyclerView?.let { ViewHelper.hide(it) }
                    }
                }
            }

            7 -> {
                val t = target as OrderDetailFragment
                val result = o as Result2<*>
                (t.binding as OrderDetailBinding?)?.loadingView?.hide()
                // Only Failure shows the overlay; any other non-Success result just leaves the
                // loading view hidden.
                if (result is Result2.Success) {
                    val data = (result.value as UserOrderDetailModel).data
                    data?.let { nonNullData ->
                        t.lifecycleScope.launch { t.loadOrderDetail(nonNullData) }
                    }
                } else if (result is Result2.Failure) {
                    t.showLoadingOverlay()
                }
            }

            8 -> {
                val t = target as ShopOrderFragment
                val result = o as Result2<*>
                (t.binding as ShopDetailBinding?)?.loading?.hide()
                if (result is Result2.Success) {
                    // A missing body, invalid JSON or a missing "data" object returns from
                    // onChanged early. In that case bindTotals at the end is skipped and
                    // editingItem is left as it was.
                    val discountData =
                        (result.value as ApiResult<okhttp3.ResponseBody>).body?.string()?.trim()?.let { stringValue ->
                            toJsonObjectOrNull(stringValue)
                        }?.optJSONObject("data") ?: return
                    val offDetail = discountData.optJSONObject("off_detail")
                    // new_price and sent_price default to 0 when absent, and the gift branch below
                    // may still override deliveryCost.
                    t.discountTotal = discountData.optLong("new_price")
                    t.deliveryCost = discountData.optLong("sent_price")
                    // editingItem holds a pending quantity change. The last order line with the
                    // same stockId is removed when the new count is 0 or less, and otherwise takes
                    // the new count. No match changes nothing.
                    t.editingItem?.let { nonNullEditingItem ->
                        val foundItem = t.orderItems.findLast { (it?.stockId == nonNullEditingItem.stockId) }
                        if (nonNullEditingItem.count <= 0) {
                            foundItem?.let { t.orderItems.remove(it) }
                        } else {
                            foundItem?.count = nonNullEditingItem.count
                        }
                    }
                    if (offDetail != null) {
                        if (t.binding != null) {
                            // The discount type is compared case-insensitively, and unknown types
                            // clear the discount view.
                            when (offDetail.optString("type").lowercase()) {
                                "price" -> {
                                    // A missing "value" reads as 0.
                                    val discountValue = offDetail.optInt("value")
                                    (t.binding as ShopDetailBinding?)?.offCodeView
                                        ?.setOffType("هزینه ای")
                                    (t.binding as ShopDetailBinding?)?.offCodeView
                                        ?.setPriceType(CoroutineUtils.formatNumber(discountValue))
                                }

                                "gift" -> {
                                    val value = offDetail.optJSONObject("value")
                                    val giftType = value?.optString("giftType")?.lowercase()
                                    var giftTitle = ""
                                    val gifts = value?.optJSONArray("gifts")
                                    if (giftType != null) {
                                        // A delivery gift zeroes deliveryCost and a pack gift
                                        // zeroes walletCredit. Any other giftType leaves giftTitle
                                        // empty.
                                        when (giftType) {
                                            "delivery" -> {
                                                t.deliveryCost = 0
                                                giftTitle = "هدیه ارسال رایگان"
                                            }

                                            "pack" -> {
                                                t.walletCredit = 0
                                                giftTitle = "هدیه بسته بندی"
                                            }

                                            "product" -> {
                                                giftTitle = "هدیه محصولات"
                                            }
                                        }
                                    }
                                    // Gift items are listed only for a recognised type other than
                                    // delivery. Pack and product gifts therefore show their gifts
                                    // array, while a delivery gift shows just its title.
                                    if (giftTitle.isNotEmpty() && giftType != "delivery") {
                                        gifts?.let { it2 ->
                                            val giftItems = ArrayList<TagValueItem>()
                                            for (i in 0 until it2.length()) {
                                                // Each entry's id, title and imgURL are copied into
                                                // a TagValueItem.
                                                it2.optJSONObject(i).let {
                                                    giftItems.add(
                                                        TagValueItem().apply {
                                                            valueId = it.optString("id")
                                                            valueTitle = it.optString("title")
                                                            imageUrl = it.optString("imgURL")
                                                        }
                                                    )
                                                }
                                            }
                                            (t.binding as ShopDetailBinding?)?.offCodeView
                                                ?.setListType(giftItems)
                                        }
                                    }
                                    (t.binding as ShopDetailBinding?)?.offCodeView
                                        ?.setOffType(giftTitle)
                                }

                                else -> (t.binding as ShopDetailBinding?)?.offCodeView?.clearViews()
                            }
                            t.bindTotals()
                        }
                    } else {
                        (t.binding as ShopDetailBinding?)?.offCodeView?.clearViews()
                    }
                } else if (result is Result2.Failure) {
                    // The toast text comes from the "message" field of the error body; if that
                    // body cannot be parsed, null is passed. Clearing editingItem afterwards drops
                    // the pending change, so orderItems stays as it was.
                    FancyToast.showToast(
                        t.activity,
                        (result.errorBody?.string()?.trim()?.let { stringValue ->
                            toJsonObjectOrNull(stringValue)
                        })?.optString("message"),
                        FancyToast.ERROR
                    )
                    t.editingItem = null
                } else {
                    // Results that are neither Success nor Failure return without recalculating
                    // totals.
                    return
                }
                // Totals are rebound after both success and failure, so the shown prices follow
                // discountTotal, deliveryCost and orderItems.
                t.bindTotals()
            }

            else -> {
                val t = target as ItemDetailFragment
                val result = o as Result2<*>
                (t.binding as DetailBinding?)?.loadingView?.hide()
                if (result is Result2.Success) {
                    // runCatching catches parse and bind exceptions. If DetailItem.parse throws,
                    // itemModel is left unchanged and the overlay shows, as for a failed request.
                    runCatching {
                        // DetailItem.parse receives null when the body, the JSON or "data" is
                        // missing. bindItemByType runs only if parse returns without throwing.
                        t.itemModel = DetailItem.parse(
                            (result.value as ApiResult<okhttp3.ResponseBody>).body?.string()?.trim()
                                ?.let { toJsonObjectOrNull(it) }
                                ?.optJSONObject("data"))
                        t.bindItemByType()
                    }.onFailure { t.showLoadingOverlay() }
                } else if (result is Result2.Failure) {
                    t.showLoadingOverlay()
                }
            }
        }
    }

    // Switches the comment category and reloads
    override fun onNavigationItemReselected(item: MenuItem) {
        // Only the two menu ids change category. Any other reselected item still triggers a reload
        // with the current category.
        val t = target as CommentsFragment
        when (item.itemId) {
            R.id.mm_last -> t.category = "user_comment"
            R.id.mm_priver -> t.category = "user_comment_pending"
        }
        t.reload()
    }

    /*OnClick*/
    override fun onClick(s: String?) {
        // target must be a function that takes a nullable String, and the click string is passed
        // straight through to it.
        val t = target as ((String?) -> Unit?)
        t(s)
    }

    /*AnimationListener*/
    override fun onFinish() {
        // When the animation listener reports finish, BottomDialog.finishDismiss completes the
        // dismissal of the dialog held in target.
        BottomDialog.finishDismiss(target as BottomDialog)
    }
}
