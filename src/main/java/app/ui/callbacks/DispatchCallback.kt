/*
 * Routes LiveData results and spinner selections to one of several screens. The constructor fixes
 * a target object and a kind number. onChanged casts the target and the emitted value to the types
 * that kind expects, then hides loaders, shows toasts or dialogs, binds views and starts reloads.
 * A target of the wrong type for its kind throws a ClassCastException. onItemSelected ignores kind
 * and always treats the target as OfflineFragment.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import transport.ApiResult
import app.cache.actions.ShopFragment2
import app.cache.actions.UserListFragment
import app.data.LabelValue
import app.data2.UserNotificationModel
import app.detail.OfflineFragment
import app.dialogs.parseJsonObject
import app.dialogs.showMessageDialog
import app.discount.PackItemModel
import app.discount.PriceResponseModel
import app.network.Result2
import app.shop.BasketFragment
import app.shop.ShopFragment
import app.ui.binding.BasketBinding2
import app.ui.binding.ShopDetailBinding
import app.shop.order.ShopOrderFragment
import app.util2.ViewHelper
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.MainActivity
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Shared callback; [kind] selects which handler runs for [target].
 */
class DispatchCallback(
    private val target: Any,
    private val kind: Int
) : Observer<Any?>,
    MaterialSpinner.OnItemSelectedListener<Any> {


    /**
     * Kinds 0 to 4 and 6 have their own branches, and every other value, including 5, falls to the
     * ShopFragment2 branch. A null value matches neither Success nor Failure: kind 0 then disables
     * notifications, kind 6 passes null items, kinds 2 and 4 only hide their loaders, and kinds 1
     * and 3 do nothing.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val result = value as Result2<*>?
                if (result is Result2.Success<*>) {
                    val items = (result.data as UserNotificationModel).items
                    if (items != null) {
                        // Keep only notifications that are neither seen nor read
                        val unread = items.filter { !(it.isExpire || it.isRead) }
                        if (unread.isNotEmpty()) {
                            // The dialog runs in the activity's lifecycleScope, so it is cancelled
                            // if the activity is destroyed first. Nothing is shown when every item
                            // is expired or read.
                            activity.lifecycleScope.launch { NotificationDialogTask(activity, unread).show() }
                        }
                    }
                } else {
                    // Any result that is not a Success, whether a Failure or null, calls
                    // setNotificationEnable(false) on the toolbar view if it exists.
                    activity.toolbarView?.setNotificationEnable(false)
                }
            }

            1 -> {
                val fragment = target as ShopFragment
                val result = value as Result2<*>?
                if (result is Result2.Success<*>) {
                    // With a null binding, both the badge increment and the reset are skipped.
                    if (fragment.binding != null) {
                        fragment.toolbar?.incrementBadge()
                        fragment.reset()
                    }
                } else if (result is Result2.Failure) {
                    // Network errors carry no body to parse. The fallback text is used when
                    // parseJsonObject yields null or the body has no message.
                    val message = if (!result.isNetworkError) {
                        // optString gives an empty string for a missing key, and ifEmpty turns
                        // that into null, so an empty message also falls back to the fixed text.
                        parseJsonObject(result.errorBody?.string())?.optString("message")?.ifEmpty { null }
                            ?: "\u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0646\u0634\u062f!"
                    } else {
                        "\u0645\u062d\u0635\u0648\u0644 \u0627\u0636\u0627\u0641\u0647 \u0646\u0634\u062f!"
                    }
                    FancyToast.showToast(fragment.activity, message, FancyToast.WARNING)
                    // The basket is reloaded after every failure, whichever message was shown.
                    fragment.reloadBasket()
                }
            }

            2 -> {
                val fragment = target as BasketFragment
                val result = value as Result2<*>?
                (fragment.binding as BasketBinding2?)?.loadingView?.hide()
                if (result is Result2.Success<*>) {
                    val priceData = (result.data as PriceResponseModel).data
                    // A missing data object or price stores 0 as packaging. If orderData is null
                    // the assignment is skipped, but bindPriceSummary still runs.
                    fragment.orderData?.packaging = priceData?.price ?: 0L
                    fragment.bindPriceSummary()
                }
            }

            3 -> {
                val fragment = target as ShopOrderFragment
                val result = value as Result2<*>?
                if (result is Result2.Success<*>) {
                    val items = (result.data as PackItemModel).data
                    // A null or empty list hides the recycler view. Otherwise the list is bound
                    // under a fixed label, with fragment::onPaymentMethod passed along.
                    if (items != null && items.size > 0) {
                        (fragment.binding as ShopDetailBinding?)?.recyclerView?.bindTags(
                            "\u0628\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc",
                            items,
                            fragment::onPaymentMethod
                        )
                    } else {
                        (fragment.binding as ShopDetailBinding?)?.recyclerView?.let { ViewHelper.hide(it) }
                    }
                }
            }

            4 -> {
                val fragment = target as app.order.detail.ShopOrderFragment
                val result = value as Result2<*>?
                fragment.binding?.loadingView?.hide()
                if (result is Result2.Success<*>) {
                    // A body that fails to parse is logged and gives null, so the default success
                    // text is shown, as it is for a body without a message.
                    val body = (result.data as ApiResult<*>).body as ResponseBody?
                    val json: JSONObject? = body?.string()?.let {
                        try {
                            JSONObject(it.trim())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val message = json?.optString("message")?.ifEmpty { null }
                        ?: "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0645\u0631\u062c\u0648\u0639\u06cc \u0633\u0641\u0627\u0631\u0634 \u062b\u0628\u062a \u0634\u062f \u06a9\u0627\u0631\u0634\u0646\u0627\u0633\u0627\u0646 \u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0647\u0633\u062a\u0646\u062f."
                    FancyToast.showToast(fragment.context, message, FancyToast.SUCCESS)
                    fragment.reloadOrder(true)
                } else if (result is Result2.Failure) {
                    val json: JSONObject? = result.errorBody?.string()?.let {
                        try {
                            JSONObject(it.trim())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // optInt yields 0 when the key is absent, so code is null only when the error
                    // body is missing or unparseable. In that case message is null too, and that
                    // null goes to the toast.
                    val code: Int? = json?.optInt("code")
                    val message = json?.optString("message")
                    // Error code 2 is shown in a dialog instead of a toast
                    if (code == null || code != 2) {
                        FancyToast.showToast(fragment.activity, message, FancyToast.ERROR)
                    } else {
                        // fragment::reloadOrder is handed to the dialog as its callback.
                        showMessageDialog(fragment.activity, message, fragment::reloadOrder)
                    }
                }
            }

            6 -> {
                val fragment = target as UserListFragment
                val result = value as Result2<*>?
                (fragment.binding as app.ui.binding.ListingBinding?)?.loading?.hide()
                // Failures and null values pass null to showItems, and the loader has already been
                // hidden in every case.
                fragment.showItems(
                    if (result is Result2.Success<*>) (result.data as UserNotificationModel).items else null
                )
            }

            else -> {
                val fragment = target as ShopFragment2
                // At runtime the generic cast checks only for Result2, so any Result2 is passed on
                // and handleWithdrawResult handles both success and failure. A null value fails
                // the cast.
                fragment.handleWithdrawResult(value as Result2<ApiResult<ResponseBody>>)
            }
        }
    }

    /**
     * coverFilter is set before loadItems so that the reload uses the selected LabelValue key.
     * Position and id are ignored.
     */
    override fun onItemSelected(spinner: MaterialSpinner, position: Int, id: Long, item: Any) {
        val fragment = target as OfflineFragment
        fragment.coverFilter = (item as LabelValue).key
        fragment.loadItems()
    }
}
