/*
 * Routes LiveData results, spinner selections and list-item clicks to screen-specific handling,
 * using the integer kind from the constructor to pick the behaviour for onChanged. In onChanged,
 * each branch casts target to one fragment type and usually hides its loading view first. It then
 * unwraps a Resource as Success or Failure and writes the parsed data into that fragment's fields
 * and views. onItemSelected and onClick ignore kind and cast target to SearchFragment and
 * FilterAdapter respectively. So an instance only works for the interface whose target type it was
 * built with.
 */
package app.dispatch

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer

import com.lormevio.app.App
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.libs.toast.FancyToast

import app.shop.BasketFragment
import app.shop.HideToolbarCoroutine
import app.shop.RefreshCallback

import app.ui.binding.BasketBinding2
import app.ui.binding.FragmentFestivalBinding as CheckoutBinding
import app.ui.binding.FilterFragmentBinding
import app.ui.binding.ShopFragment2Binding
import app.ui.binding.ProfileDetailBinding

import app.dialogs.showMessageDialog

import festival.FestivalFragment3 as FestivalFragment
import festival.CommentSubmitAction as FloatButtonAction
import festival.ItemClickAction as RegisterAction

import survey.SurveyItem
import survey.SurveyHolder

import app.ui.actions.ImagePopupLauncher
import app.ui.actions.MultiTaskRunnable
import app.ui.actions.FragmentDialogLauncher
import app.ui.actions.MediaPreviewLauncher

import app.ui.shop2.FilterFragment
import app.ui.shop2.FilterUiUpdater
import app.ui.shop2.ShopFragment2

import app.adapter.FilterAdapter


import okhttp3.ResponseBody

import app.data2.ProductExtra
import screen.ScreenUtils

import app.data.LabelValue

import app.network.Result2 as Resource

import app.model2.WalletAmountModel
import app.model2.FilterModel
import app.model2.InvoiceResponseModel
import app.model2.ShopCommentModel


import app.order.detail.OrderDetailFragment

import app.filter.items.ShopCommentItem


import app.detail.SearchFragment

import app.cache.actions.ProfileFragment
import festival.FestivalFragment2


import app.util2.ViewHelper as ViewUtils

import java.math.RoundingMode
import java.net.URLConnection
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt

import org.json.JSONObject
import app.ui.binding.RecyclerPageBinding
import app.ui.binding.ShopDetailBinding
import retrofit2.Response
import kotlinx.coroutines.launch

/**
 * Implements several callback interfaces at once; [kind] selects the behaviour
 * and [target] is the object the callback works on.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : OnItemClick,
    Observer<Any?>,
    MaterialSpinner.OnItemSelectedListener<Any> {

    /**
     * kind picks the branch, and each branch casts target and value to fixed types. A mismatch
     * throws ClassCastException. Any kind without its own branch, including 0, 1, 5, 7 and 9, goes to
     * FestivalFragment2.
     */
    override fun onChanged(value: Any?) {
        // Each branch handles one request's result, so an instance must be registered only on the
        // LiveData whose values match the types that branch casts to.
        when (kind) {
            2 -> {
                val fragment = target as FestivalFragment
                val result = value as Resource<*>
                (fragment.binding as CheckoutBinding?)?.loadingView?.hide()
                if (result is Resource.Success<*>) {
                    var data: JSONObject? = null
                    // ResponseBody.string() consumes the stream, so the body can be read only
                    // once; a later read of the same result would get nothing.
                    val body = (result.value as transport.ApiResult<*>).body as ResponseBody?
                    if (body != null) {
                        val bodyText = body.string()
                        if (bodyText != null) {
                            // Malformed JSON is printed and treated as absent, which leaves data
                            // null and skips all the UI setup below.
                            val json = try {
                                JSONObject(bodyText.trim())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            if (json != null) {
                                // Only the nested "data" object is used; if the key is missing or
                                // not an object, data stays null.
                                data = json.optJSONObject("data")
                            }
                        }
                    }
                    if (data != null) {
                        // A fresh holder is built on every success and stored on the fragment at
                        // the end, even when "content" is missing; festival.item is assigned only
                        // when content exists.
                        val festival = SurveyHolder()
                        data.optBoolean("lock")
                        val content = data.optJSONObject("content")
                        if (content != null) {
                            val item = SurveyItem()
                            content.optString("id")
                            content.optString("keywords")
                            content.optString("content_type")
                            // Both content_url and main_image go through resolveUrl before being
                            // stored; mime_type is stored in description.
                            item.contentUrl = com.google.gson.internal.CoroutineUtils.resolveUrl(content.optString("content_url"))
                            item.description = content.optString("mime_type")
                            content.optBoolean("content_available")
                            item.enabled = content.optBoolean("is_active")
                            item.allowRegister = content.optBoolean("allow_register")
                            content.optString("title")
                            item.mainImage = com.google.gson.internal.CoroutineUtils.resolveUrl(content.optString("main_image"))
                            item.text = content.optString("text")
                            content.optString("uniqId")
                            content.optString("cat_name")
                            content.optString("cat_id")
                            val extra = content.optJSONObject("extra")
                            if (extra != null) {
                                // The parsed extra supplies the wishlist flag and the comment list
                                // that are read further down.
                                item.payload = ProductExtra.parse(extra)
                            }
                            festival.item = item
                        }
                        fragment.festival = festival
                        // The binding is read again from the fragment and null-checked, so no view
                        // work happens if it is null.
                        val binding = fragment.binding as CheckoutBinding?
                        if (binding != null) {
                            ViewUtils.show(binding.inputLayout)
                            // The item is read back through fragment.festival rather than the
                            // local holder, so every view below reflects what was just stored on
                            // the fragment.
                            val festivalItem = fragment.festival?.item
                            if (festivalItem != null) {
                                binding.festivalInfo.setId(fragment.uniqueId)
                                val infoView = binding.festivalInfo
                                val imageUrl = festivalItem.mainImage
                                val contentUrl = festivalItem.contentUrl
                                val infoText = festivalItem.text
                                val infoBinding = infoView.binding
                                if (infoBinding != null) {
                                    // The image area is sized to 45% of the screen height, e.g. a
                                    // 2000 px screen gives 900 px.
                                    infoBinding.hover.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.45).toInt()
                                    // Glide loads the main image as a bitmap sized to the info
                                    // view's dialog dimensions, and the same drawable is used as
                                    // placeholder and error image.
                                    com.bumptech.glide.Glide.with(infoView.context)
                                        .asBitmap().load(imageUrl).placeholder(2131231220)
                                        .override(infoView.dialogWidth, infoView.dialogHeight)
                                        .error(2131231220)
                                        .into(infoBinding.hover)
                                    // Tapping the image opens it in a popup via
                                    // ImagePopupLauncher.
                                    ViewUtils.setDebouncedClickListener(infoBinding.hover, ImagePopupLauncher(infoView, imageUrl))
                                    // The PDF test is a case-insensitive extension check, so
                                    // "Guide.PDF" matches, and PDF takes precedence over the video
                                    // test; the download button is shown only for PDF or video
                                    // content.
                                    val isPdf = contentUrl?.lowercase(Locale.getDefault())?.endsWith(".pdf") ?: false
                                    if (isPdf) {
                                        ViewUtils.show(infoBinding.downloadBtn)
                                        ViewUtils.setDebouncedClickListener(infoBinding.downloadBtn, FragmentDialogLauncher(infoView, contentUrl))
                                    } else {
                                        // The MIME type is guessed from the file name alone; when
                                        // no type is known the guess is null, which counts as not
                                        // video.
                                        val isVideo = contentUrl != null &&
                                            URLConnection.guessContentTypeFromName(contentUrl)?.startsWith("video") == true
                                        if (isVideo) {
                                            // The content URL is passed through resolveUrl again
                                            // before it is given to the media preview.
                                            val videoUrl = com.google.gson.internal.CoroutineUtils.resolveUrl(contentUrl)
                                            ViewUtils.show(infoBinding.downloadBtn)
                                            ViewUtils.setDebouncedClickListener(
                                                infoBinding.downloadBtn,
                                                MediaPreviewLauncher(infoView, videoUrl, imageUrl)
                                            )
                                        }
                                    }
                                    // The text is shown only when it is non-null, non-blank and
                                    // not the literal "null". It is then handed to
                                    // MultiTaskRunnable after a 500 ms delay; otherwise the info
                                    // text view is hidden.
                                    if (infoText != null && !TextUtils.isEmpty(infoText) && !infoText.isBlank() && infoText != "null") {
                                        infoView.postDelayed(MultiTaskRunnable(infoBinding, infoText, 0), 500L)
                                    } else {
                                        ViewUtils.hide(infoBinding.infoTxt)
                                    }
                                }
                                // The wishlist flag is passed on as-is, including null when the
                                // item has no extra payload.
                                binding.festivalInfo.setFave(festivalItem.payload?.wishlist)
                                val comments = festivalItem.payload?.comment
                                if (comments != null) {
                                    binding.festivalInfo.setComments(comments.items)
                                }
                                // The scroll view is revealed only on this path, i.e. after a
                                // festival item has been populated.
                                val scrollView = (fragment.binding as CheckoutBinding?)?.scrollView
                                if (scrollView != null) {
                                    ViewUtils.show(scrollView)
                                }
                                val registerItem = fragment.festival?.item
                                // The register button is shown and wired only when the item allows
                                // registration; the item's enabled flag is passed to
                                // RegisterAction.
                                if (registerItem != null && registerItem.allowRegister) {
                                    // The button is looked up by resource id in the fragment's
                                    // view; if the view is null, nothing is shown or wired.
                                    val registerButton = fragment.view?.findViewById<View>(2131362608)
                                    val isActive = registerItem.enabled
                                    if (registerButton != null) {
                                        ViewUtils.show(registerButton)
                                    }
                                    if (registerButton != null) {
                                        ViewUtils.setDebouncedClickListener(registerButton, RegisterAction(fragment, isActive, registerItem))
                                    }
                                }
                                val floatBinding = fragment.binding as CheckoutBinding?
                                if (floatBinding != null) {
                                    // The floating button gets a debounced FloatButtonAction bound
                                    // to the current binding and fragment.
                                    ViewUtils.setDebouncedClickListener(floatBinding.floatBtn, FloatButtonAction(floatBinding, fragment))
                                }
                            }
                        }
                    }
                } else {
                    // Any result other than Success shows the fragment's loading overlay.
                    fragment.showLoadingOverlay()
                }
            }
            3 -> {
                val fragment = target as ShopFragment2
                val result = value as Resource<*>
                (fragment.binding as ShopFragment2Binding?)?.loadingView?.hide()
                if (result is Resource.Success<*>) {
                    // result.data must be a ShopCommentModel; its inner data holds both the
                    // comment page and the average score.
                    val data = (result.data as ShopCommentModel).data
                    val items = data?.data
                    val average = data?.average
                    // The average is rounded to at most two decimals with HALF_UP, e.g. 3.456
                    // gives "3.46". English symbols keep the decimal separator as '.', so toFloat
                    // can parse the formatted text in any device locale.
                    val rating: Float? = if (average != null) {
                        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
                        format.roundingMode = RoundingMode.HALF_UP
                        format.format(average.toFloat()).toFloat()
                    } else {
                        null
                    }
                    (fragment.binding as ShopFragment2Binding?)?.ratingBar?.progress = rating?.roundToInt() ?: 0
                    (fragment.binding as ShopFragment2Binding?)?.ratingText?.text = rating?.toString() ?: ""
                    // A null or empty page sets loaded to true; a page with items appends them and
                    // advances page instead.
                    if (items != null && items.size > 0) {
                        // Keep only entries whose text and author are present
                        val validItems = ArrayList<ShopCommentItem>()
                        for (item in items) {
                            val itemText = item.commentText
                            if (itemText != null && !TextUtils.isEmpty(itemText) && !itemText.isBlank() && itemText != "null") {
                                val author = item.userName
                                if (author != null && !TextUtils.isEmpty(author) && !author.isBlank() && author != "null") {
                                    validItems.add(item)
                                }
                            }
                        }
                        for (item in validItems) {
                            // point selects the colour: 0 to 3 map to fixed colours, and any other
                            // value, including negative ones, gets the last colour.
                            item.color = Color.parseColor(
                                when (item.point) {
                                    0 -> "#666666"
                                    1 -> "#c28108"
                                    2 -> "#59082f"
                                    3 -> "#2a5c36"
                                    else -> "#048723"
                                }
                            )
                        }
                        // The filtered items are appended to the fragment's accumulated list, and
                        // the whole list is resubmitted to the adapter.
                        fragment.items?.addAll(validItems)
                        val recyclerView = (fragment.binding as ShopFragment2Binding?)?.recyclerView
                        if (recyclerView != null) {
                            ViewUtils.getCustomAdapter(recyclerView)?.submitList(fragment.items)
                        }
                        // page advances whenever the server returned items, even if every item was
                        // filtered out.
                        fragment.page++
                    } else {
                        fragment.loaded = true
                    }
                } else if (result is Resource.Failure) {
                    // Only a Failure shows the overlay; a result that is neither Success nor
                    // Failure just leaves the loading view hidden.
                    fragment.showLoadingOverlay()
                }
            }
            4 -> {
                val fragment = target as FilterFragment
                val result = value as Resource<*>
                // On success this branch does not hide the loading view; it is hidden only on
                // failure, after the overlay is shown.
                if (result is Resource.Success<*>) {
                    val options = (result.data as FilterModel).data
                    if (options != null) {
                        fragment.filters = options
                        // FilterUiUpdater runs in the fragment's lifecycleScope, so the update is
                        // cancelled if the fragment's lifecycle ends first. It receives the
                        // launched coroutine's scope.
                        fragment.lifecycleScope.launch { FilterUiUpdater(fragment).update(this) }
                    }
                } else if (result is Resource.Failure) {
                    fragment.showLoadingOverlay()
                    (fragment.binding as FilterFragmentBinding?)?.loadingView?.hide()
                }
            }
            6 -> {
                val fragment = target as BasketFragment
                val result = value as Resource<*>
                (fragment.binding as BasketBinding2?)?.loadingView?.hide()
                if (result is Resource.Success<*>) {
                    val payment = (result.data as InvoiceResponseModel).data
                    // Only an "online" payment opens a browser; any other type, or a null payment,
                    // hides the toolbar through HideToolbarCoroutine instead.
                    if (payment != null && payment.type == "online") {
                        val url = payment.link
                        if (url != null) {
                            // basketId is the last path segment of the link, e.g. ".../pay/8812"
                            // gives "8812". A link with no slash yields the whole string, since
                            // lastIndexOf returns -1.
                            fragment.basketId = url.substring(url.lastIndexOf("/") + 1)
                        }
                        val link = payment.link
                        if (link != null) {
                            // The link is first opened with the intent restricted to one fixed
                            // browser package. If that startActivity throws, the package is
                            // cleared and the intent is retried for any app that can view the
                            // link.
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                            intent.flags = 335544320
                            // The context comes from App.context; if it yields null, the safe
                            // calls skip startActivity entirely.
                            val context = App.context.get()
                            try {
                                intent.setPackage("com.android.chrome")
                                context?.startActivity(intent)
                            } catch (e: Exception) {
                                intent.setPackage(null)
                                context?.startActivity(intent)
                            }
                        }
                        // After the payment link is opened, the basket badge is cleared.
                        fragment.toolbar?.setBasketBadge(false, 0)
                    } else {
                        fragment.lifecycleScope.launch { HideToolbarCoroutine(fragment).run() }
                    }
                } else if (result is Resource.Failure) {
                    var message: String? = null
                    // For server errors, the error body is parsed as JSON. Code 2 shows a message
                    // dialog with RefreshCallback and returns; every other code shows the server
                    // message as an error toast.
                    if (!result.isNetworkError) {
                        val errorBody = result.errorBody
                        var json: JSONObject? = null
                        if (errorBody != null) {
                            val bodyText = errorBody.string()
                            if (bodyText != null) {
                                json = try {
                                    JSONObject(bodyText.trim())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        }
                        // optInt returns 0 when "code" is absent, so a JSON body without a code
                        // falls through to the toast.
                        val code = json?.optInt("code")
                        if (json != null) {
                            message = json.optString("message")
                        }
                        if (code != null && code == 2) {
                            showMessageDialog(fragment.activity, message, RefreshCallback(fragment))
                            return
                        }
                        FancyToast.showToast(fragment.activity, message, FancyToast.ERROR)
                    } else {
                        // Network errors always show this fixed message instead of anything from
                        // the server.
                        message = "پرداخت انجام نشد."
                        FancyToast.showToast(fragment.activity, message, FancyToast.ERROR)
                    }
                }
            }
            8 -> {
                val fragment = target as OrderDetailFragment
                val result = value as Resource<*>
                (fragment.binding as ProfileDetailBinding?)?.loadingView?.hide()
                if (result is Resource.Success<*>) {
                    // On success the fragment shows a fixed success toast and reloads through
                    // onReady; any other result only shows a fixed error toast.
                    FancyToast.showToast(fragment.activity, "درخواست مرجوعی شما لغو شد.", FancyToast.SUCCESS)
                    fragment.onReady()
                } else {
                    FancyToast.showToast(fragment.activity, "درخواست ثبت نشد.", FancyToast.ERROR)
                }
            }
            10 -> {
                val fragment = target as ProfileFragment
                val result = value as Resource<*>
                val layout = fragment.binding?.scrollView
                if (layout != null) {
                    ViewUtils.show(layout)
                }
                // The count defaults to 0 on failure or missing data, so setWalletBalance runs
                // and the content layout is always shown.
                var count = 0L
                if (result is Resource.Success<*>) {
                    // On success the balance is the model's amount; a null data object keeps the
                    // default.
                    val data = (result.data as WalletAmountModel).data
                    if (data != null) {
                        count = data.amount
                    }
                }
                fragment.setWalletBalance(count)
            }
            else -> {
                val fragment = target as FestivalFragment2
                // The default branch passes the result to FestivalFragment2's own static handler.
                FestivalFragment2.handleResult(fragment, value as Resource<*>)
            }
        }
    }

    /**
     * The spinner, position and id are unused; only the selected LabelValue's key is stored as the
     * search fragment's cover.
     */
    override fun onItemSelected(spinner: MaterialSpinner?, position: Int, id: Long, item: Any) {
        val fragment = target as SearchFragment
        fragment.cover = (item as LabelValue).key
    }

    /**
     * s carries the row position as text. A null or non-numeric value throws, as does a position
     * outside the adapter's list.
     */
    override fun onClick(s: String?) {
        val adapter = target as FilterAdapter
        val item = adapter.items?.get(s!!.toInt())
        if (item != null) {
            // The locked flag is toggled and the item is written back to the same index. Only that
            // row is notified, so the adapter rebinds just the changed row.
            item.locked = !item.locked
            adapter.items?.set(s!!.toInt(), item)
            adapter.notifyItemChanged(s!!.toInt())
        }
    }
}
