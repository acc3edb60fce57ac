package app.shop

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.lormevio.app.libs.toast.FancyToast
import kotlinx.coroutines.launch

class CheckoutValidator(private val fragment: CheckoutFragment) : () -> Unit {

    override fun invoke() {
        // Province, city, street and plaque are checked first, so the postal-code warning only
        // appears once all four are filled.
        val address = fragment.address
        // Essential Address Fields Validation
        if (address.stateId.isFilled() && address.cityId.isFilled() &&
            address.street.isFilled() && address.building.isFilled()) {
            
            // 10-digit Postal Code Check
            if (address.postalCode.isFilled() && address.postalCode?.length == 10) {
                // Only a postal code of exactly 10 characters gets here. The delivery id is null
                // when no option is selected.
                address.deliveryId = fragment.deliveryOption?.id
                fragment.lifecycleScope.launch { LoadBasketCoroutine(fragment) }
            } else {
                FancyToast.showToast(fragment.activity, "کد پستی نامعتبر!!", FancyToast.WARNING)
            }
            
        } else {
            FancyToast.showToast(fragment.activity, "آدرس کامل نیست!!", FancyToast.WARNING)
        }
    }

    // A value counts as filled when it has visible text and is not the literal "null".
    private fun String?.isFilled(): Boolean =
        this != null && !TextUtils.isEmpty(this) && this.isNotBlank() && this != "null"
}
