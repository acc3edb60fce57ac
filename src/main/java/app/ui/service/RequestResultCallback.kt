/*
 * Handles the result of a promotion request made from ItemsFragment. It hides the loading view,
 * shows an error toast on failure and, on success, opens PurchaseConfirmFragment with the item id,
 * the request type and any discount code data.
 */
package app.ui.service

import android.text.TextUtils
import app.listing.DiscountCode
import app.listing.ListItem
import app.ui.binding.RecyclerScreenBinding
import com.lormevio.app.libs.toast.FancyToast
import kotlin.Function2
import kotlin.Unit

internal class RequestResultCallback(
    private val owner: ItemsFragment,
    private val request: ListItem,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(success: Any?, response: Any?) {
        (owner.binding as RecyclerScreenBinding?)?.loadingView?.hide()
        // success must be a non-null Boolean for this cast to work.
        if (!(success as Boolean)) {
            val errorText = response?.toString()
            // A non-empty response text is shown after the prefix, and otherwise a fixed message
            // appears.
            if (!TextUtils.isEmpty(errorText)) {
                FancyToast.showToast(owner.activity, "خطا!! $errorText", FancyToast.ERROR)
            } else {
                FancyToast.showToast(owner.activity, "خطا!! ترفیع انجام نشد.", FancyToast.ERROR)
            }
            return
        }
        val type = request.type
        // A response that is not a DiscountCode gives null code and dates, and the confirmation
        // still opens.
        val code = (response as? DiscountCode)?.code
        val start = (response as? DiscountCode)?.startDate
        val end = (response as? DiscountCode)?.endDate
        owner.navigator?.openFragment(
            PurchaseConfirmFragment.newInstance(itemId = owner.itemId, type = type, code = code, start = start, end = end),
        )
    }
}
