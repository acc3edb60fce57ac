/*
 * Serves as one callback object for three listener roles. As an ActivityResultCallback, it turns a
 * picked file into a Media for the MediaPickerLauncher in target. As an Observer, it sends a
 * Result2 to one of several screens, chosen by kind. As a ListenerSet.Event, it hands target, as
 * Metadata, to a Player.Listener. Every path casts target to a fixed type, so whoever builds it
 * must pair target with the matching role or kind, or a ClassCastException follows. Most Observer
 * branches first hide a loading view, then bind the success value or show an overlay.
 */
package festival

import android.net.Uri
import android.provider.OpenableColumns
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import app.ui.binding.AnimatedListBinding2
import app.ui.binding.BasketBinding
import app.ui.binding.BasketBinding2
import app.ui.binding.CommentFormBinding
import app.ui.binding.ProfileDetailBinding
import app.ui.binding.ShopDetailBinding
import okhttp3.ResponseBody
import app.ui.shop2.ShopFragment4
import com.lormevio.app.App
import com.lormevio.app.libs.mediapicker.MXMediaPicker
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.internal.CoroutineUtils
import com.google.android.exoplayer2.util.ListenerSet
import transport.ApiResult
import app.data.Media
import com.google.android.exoplayer2.metadata.Metadata
import app.model2.ChildCatModel
import app.model2.PromotionAllModel
import app.model2.ReturnedOrderDetailModel
import app.shop.order.ShopOrderFragment
import app.order.detail.OrderDetailFragment
import app.order.detail.OrderUiUpdater
import org.json.JSONObject
import app.media2.MediaPickerLauncher
import com.google.android.exoplayer2.Player
import app.discount.PriceResponseModel
import app.shop.BasketFragment
import app.network.Result2
import survey.Survey
import app.util2.ViewHelper
import app.cache.actions.ShopFragment2
import kotlinx.coroutines.launch

/**
 * Shared callback; [kind] selects which screen in [target] a result is delivered to.
 */
class ScreenCallback(val target: Any?, val kind: Int) :
    Observer<Any?>, ActivityResultCallback<Any?>, ListenerSet.Event<Any?> {

    /**
     * Picker items are preferred over the raw intent: with a selection, the first item's uri is
     * used; without one, the result Intent's data URI is used.
     */
    override fun onActivityResult(result: Any?) {
        val selectFile = target as MediaPickerLauncher
        val m = MXMediaPicker.getInstance()
        val data = result as ActivityResult
        val media = m.getSelectedItems(data.resultCode, data.data)
        val uri =
            if (media != null) Uri.parse(media[0].uri) else data.data?.data

        // Nothing happens when there is no URI or when the launcher has no onFileSelect listener.
        if (uri != null) {
            val cb = selectFile.onFileSelect
            if (cb != null) {
                val file = Media()
                // The title comes from the content resolver. A null cursor, a cursor with no rows
                // or a missing DISPLAY_NAME column leaves the title empty.
                val cursor = App.context.get()?.contentResolver!!
                    .query(uri, null, null, null, null)
                val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val hasRow = cursor?.moveToFirst() == true
                var name = ""
                if (hasRow && nameIndex != null && nameIndex >= 0) name = cursor?.getString(nameIndex) ?: ""
                cursor?.close()
                file.title = name
                file.uri = uri
                // The size comes from the descriptor's statSize and stays 0 if the descriptor
                // cannot be opened.
                var fileSize = 0L
                App.context.get()?.contentResolver
                    ?.openFileDescriptor(uri, "r")?.use {
                        fileSize = it.statSize
                    }
                // size in kilobytes
                file.duration = fileSize / 1024
                cb.onFileSelected(file)
            }
        }
    }

    /**
     * Every kind casts value to Result2, so this observer must only watch LiveData that emits
     * Result2 states.
     */
    override fun onChanged(value: Any?) {
        val state = value

        when (kind) {
            // Kind 0 builds the registration form from the survey returned by the server.
            0 -> {
                val commentsFragment = target as RegistrationFragment
                val status = state as Result2<*>
                (commentsFragment.binding as CommentFormBinding?)?.loadingView?.hide()
                if (status is Result2.Success) {
                    val totalResponse = status.value as ApiResult<*>

                    // A ResponseBody can be read only once, and string() reads it. A null body,
                    // unparsable JSON or a missing data object ends the handling silently, after
                    // the loader has been hidden.
                    val body = totalResponse
                        .body as ResponseBody?
                    val json = body?.string() ?: return
                    val resObject: JSONObject?
                    try {
                        resObject = JSONObject(json.trim())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    val jsonData = resObject.optJSONObject("data") ?: return

                    val survey = Survey.fromJson(jsonData)
                    // The survey is stored on the fragment first, and the rules text below reads
                    // it back from there.
                    commentsFragment.survey = survey

                    // When registration is not allowed, the user gets a warning toast and the
                    // navigator resets the screen instead of showing the form.
                    if (survey.allowRegister) {
                        val f2 = commentsFragment.binding as CommentFormBinding?
                        if (f2 != null) {
                            ViewHelper.show(f2.mainLayout)

                            val s2 = commentsFragment.survey

                            if (s2 != null) {

                                // Each rule row comes from buildLabeledText. A zero or negative
                                // maxChars, limitRegister or maxRegister prints the unlimited
                                // label, while minChars is printed as is. Only the date row passes
                                // true as the last argument.
                                val maxChars = commentsFragment.buildLabeledText(
                                    "حداکثر کاراکتر مجاز",
                                    if (s2.maxChars > 0) s2.maxChars.toString() else "نامحدود",
                                    false
                                )
                                val minChars = commentsFragment.buildLabeledText(
                                    "حداقل کاراکتر مجاز",
                                    s2.minChars.toString(),
                                    false
                                )
                                val limitRegister = commentsFragment.buildLabeledText(
                                    "تعداد ثبت نام مجاز کاربر",
                                    if (s2.limitRegister > 0) s2.limitRegister.toString() else "نامحدود",
                                    false
                                )
                                val maxRegister = commentsFragment.buildLabeledText(
                                    "تعداد کل ثبت نام مجاز",
                                    if (s2.maxRegister > 0) s2.maxRegister.toString() else "نامحدود",
                                    false
                                )
                                val date = commentsFragment.buildLabeledText(
                                    "بازه زمانی مجاز",
                                    s2.date,
                                    true
                                )

                                // Combine them in order
                                val final = SpannableStringBuilder().apply {
                                    append(maxChars)
                                    append(minChars)
                                    append(limitRegister)
                                    append(maxRegister)
                                    append(date)
                                }
                                // The builder is copied into an immutable SpannedString before it
                                // is set on rulesView.
                                val arr3: CharSequence =
                                    SpannedString(final)

                                (commentsFragment.binding as CommentFormBinding?)?.rulesView?.text = arr3
                            }

                            val form = f2

                            form.inputView.apply {
                                // Example: a maxChars of 500 stops typing at 500 characters. A
                                // value of 0 or less sets an empty filter array, which also clears
                                // any earlier filter.
                                filters =
                                    if (survey.maxChars > 0) arrayOf<InputFilter>(
                                        InputFilter.LengthFilter(
                                            survey.maxChars
                                        )
                                    ) else arrayOf<InputFilter>()
                                typeface = ViewHelper.regularTypeface
                            }

                            val submitButton = f2.submitButton
                            // Submission is handed to ActionClickListener with kind 0, together
                            // with the fragment and the form binding.
                            submitButton.setOnClickListener(
                                ActionClickListener(commentsFragment, form, 0)
                            )
                        }
                    } else {
                        FancyToast.showToast(
                            commentsFragment.context, "شما قبلا ثبت نام کرده‌اید.",
                            FancyToast.WARNING
                        )

                        val navigator = commentsFragment.navigator
                        if (navigator != null) {
                            navigator.onScreenReset()
                        }
                    }
                } else {
                    // Any state other than Success, not only a failure, shows the loading overlay
                    // here.
                    commentsFragment.showLoadingOverlay()
                }
            }

            // Kind 1 fills the promotion list. A null or empty list leaves the adapter unchanged,
            // and only a Failure shows the overlay.
            1 -> {
                val f = target as app.ui.shop2.ShopFragment
                val arr = state as Result2<*>
                (f.binding as AnimatedListBinding2?)?.loading?.hide()
                if (arr is Result2.Success) {
                    val json = arr.value as PromotionAllModel
                    val data = json.data
                    if (data != null && data.size > 0) {
                        val t2 = f.binding as AnimatedListBinding2?
                        if (t2 != null) {
                            val recyclerView = t2.recyclerView
                            if (recyclerView != null) {
                                val adapter = ViewHelper
                                    .getCustomAdapter(recyclerView)
                                adapter?.submitList(data)
                                recyclerView.scheduleLayoutAnimation()
                            }
                        }
                    }
                } else if (arr is Result2.Failure) {
                    f.showLoadingOverlay()
                }
            }

            // Kind 2 pages through child categories. Each non-empty page is appended to items and
            // the whole list is resubmitted. Example: page 1 brings 20 entries, items holds 20,
            // the layout animation runs and page becomes 2. The next non-empty page is appended
            // without animation.
            2 -> {
                val shopFragment = target as ShopFragment4
                val arr2 = state as Result2<*>
                (shopFragment.binding as AnimatedListBinding2?)?.loading?.hide()
                if (arr2 is Result2.Success) {
                    val treeSyntax = arr2.value as ChildCatModel
                    val result = treeSyntax.data
                    if (result != null) {
                        val parentCategoryslist = result.data
                        if (parentCategoryslist != null) {
                            if (parentCategoryslist.isNotEmpty()) {
                                val items = shopFragment.items
                                items?.addAll(parentCategoryslist)
                                (shopFragment.binding as AnimatedListBinding2?)?.recyclerView?.apply {
                                    val adapter = ViewHelper
                                        .getCustomAdapter(this)
                                    adapter?.submitList(shopFragment.items)
                                    if (shopFragment.page == 1) scheduleLayoutAnimation()
                                }
                                shopFragment.page++
                            } else {
                                // An empty page, like a null result, sets loaded to true to mark
                                // the end of the data.
                                shopFragment.loaded = true
                            }
                        }
                        (shopFragment.binding as AnimatedListBinding2?)?.apply {
                            val cnt = result.cat_count
                            subtitle.text = "${cnt?.count?.let { CoroutineUtils.formatNumber(it) }} کالا"
                            text.text = result.cat_count?.title
                        }
                    } else {
                        shopFragment.loaded = true
                    }
                } else {
                    if (arr2 is Result2.Failure) shopFragment.showLoadingOverlay()
                }
            }

            // Kind 3 does not touch a loading view. On Success, the toolbar badge is decremented
            // and the screen reset, but only while the binding exists. Any other state reloads the
            // basket and shows an error toast.
            3 -> {
                val shopFragment = target as app.shop.ShopFragment
                val result2 = state as Result2<*>
                if (result2 is Result2.Success) {
                    if ((shopFragment.binding as BasketBinding?) != null) {
                        shopFragment.toolbar?.decrementBadge()
                        shopFragment.reset()
                    }
                } else {
                    shopFragment.reloadBasket()
                    FancyToast.showToast(
                        shopFragment.activity, "مشکلی پیش آمده است!",
                        FancyToast.ERROR
                    )
                }
            }

            4 -> {
                val basketFragment = target as BasketFragment
                val result = state as Result2<*>
                (basketFragment.binding as BasketBinding2?)?.loadingView?.hide()
                if (result is Result2.Success) {
                    val response = result.value as PriceResponseModel
                    response.data?.let {
                        // The send price is stored as the shipping and the summary bound again with
                        // it; that asks once more, and the same price again ends the round.
                        val order = basketFragment.orderData
                        // Only a price that differs from the current shipping writes it and
                        // rebinds. A null orderData or null data changes nothing, and a failure
                        // only hides the loader.
                        if (order != null && order.shipping != it.price) {
                            order.shipping = it.price
                            basketFragment.bindPriceSummary()
                        }
                    }
                } else if (result is Result2.Failure) {
                }
            }

            // Unlike kind 4, there is no comparison here: any price in the data is written to
            // deliveryCost and the totals are bound again.
            5 -> {
                val shopOrderFragment = target as ShopOrderFragment
                val items = state as Result2<*>
                (shopOrderFragment.binding as ShopDetailBinding?)?.loading?.hide()
                if (items is Result2.Success) {
                    val response = items.value as PriceResponseModel
                    response.data?.apply {
                        shopOrderFragment.deliveryCost = price
                        shopOrderFragment.bindTotals()
                    }
                }
            }

            6 -> {
                val orderDetailFragment = target as OrderDetailFragment
                val state2 = state as Result2<*>
                (orderDetailFragment.binding as ProfileDetailBinding?)?.loadingView?.hide()
                // The returned order data is handed to OrderUiUpdater inside lifecycleScope, so
                // that work is cancelled when the fragment's lifecycle is destroyed.
                if (state2 is Result2.Success) {
                    val response = state2.value as ReturnedOrderDetailModel
                    response.data?.apply {
                        // update the screen from a coroutine bound to the fragment
                        orderDetailFragment.lifecycleScope.launch(
                            block = OrderUiUpdater(orderDetailFragment, this)
                        )
                    }
                } else if (state2 is Result2.Failure) {
                    orderDetailFragment.showLoadingOverlay()
                }
            }

            else -> {
                // Any kind outside 0 to 6 ends here. The whole Result2 is passed to
                // handleWithdrawResult, and the generic part of the cast is unchecked at runtime.
                val festivalFragment = target as ShopFragment2
                val result4 = state as Result2<ApiResult<ResponseBody>>
                festivalFragment.handleWithdrawResult(result4)
            }
        }
    }

    /**
     * For each listener the set notifies, target is delivered as Metadata through onMetadata.
     */
    override fun invoke(other: Any) {
        val metadata = target as Metadata
        val listener = other as Player.Listener
        listener.onMetadata(metadata)
    }
}
