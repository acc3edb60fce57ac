/*
 * Shows an address form for an AddressConfirmedEvent taken from the fragment's arguments, prefills
 * it, and on submit copies the spinner and text values back into that event. It then validates the
 * values in a fixed order and warns about the first failing check. When all checks pass, it posts
 * a fresh event on EventBus and resets the screen. Separately, it observes the user view model and
 * triggers a user refresh when ready. Both spinners rely on the placeholder and index helpers at
 * the bottom.
 */
package app.shop

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.binding.SubmitFormBinding
import app.adapter.CallbackDispatcher
import app.adapter.ShopDispatcher
import app.util2.ViewHelper
import androidx.core.os.bundleOf
import app.ui.base.FaveFragment
import org.greenrobot.eventbus.EventBus
import events.AddressConfirmedEvent
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.ui.viewmodel.user.UserViewModel
import java.util.ArrayList

class AddressConfirmFragment : FaveFragment() {

    // properties
    var addressData: AddressConfirmedEvent? = null
    /**
     * Public because CategorySpinnerListener calls fetchState on it when a spinner item is picked.
     */
    val viewModel: UserViewModel by viewModels()

    companion object {
        fun newInstance(data: AddressConfirmedEvent): AddressConfirmFragment {
            return AddressConfirmFragment().apply {
                // Stored under "data", the same key readArguments reads back as a Serializable.
                arguments = bundleOf("data" to data)
            }
        }
    }

    // views
    override fun createBinding(): SubmitFormBinding {
        return SubmitFormBinding.inflate(layoutInflater)
    }

    override fun onPreload() {
        (binding as SubmitFormBinding?)?.run {

            loadingView.show()

            // On each submit, the current form is written into addressData before any check, so
            // fields are overwritten even when the submit is rejected.
            ViewHelper.setDebouncedClickListener(applyFilter) {
                (binding as SubmitFormBinding?)?.also {
                    // A spinner value is copied only when the selected item is a CategoryItem;
                    // otherwise the previous city stays in addressData.
                    val city: CategoryItem? = (it.secondSpinner.selectedItem as? CategoryItem)
                    if (city != null) {
                        addressData?.run {
                            cityId = city.uniqid
                            cityTitle = city.title
                        }
                    }

                    val state: CategoryItem? = (it.firstSpinner.selectedItem as? CategoryItem)
                    if (state != null) {
                        addressData?.run {
                            stateId = state.uniqid
                            stateTitle = state.title
                        }
                    }

                    // All five text fields are copied on every submit, blank or not.
                    addressData?.run {
                        street = it.firstInput.text.toString()
                        phoneNumber = it.fourthInput.text.toString()
                        building = it.fifthInput.text.toString()
                        fullName = it.thirdInput.text.toString()
                        postalCode = it.secondInput.text.toString()
                    }
                }

                // The placeholder row has an empty uniqid, so isFilled rejects it and picking no
                // real city or state fails here.
                val condition1 = isFilled(addressData?.cityId) &&
                        isFilled(addressData?.stateId) &&
                        isFilled(addressData?.street) &&
                        isFilled(addressData?.building)

                if (condition1) {
                    // Elvis binds tighter than >=, so this reads (length ?: 0) >= 7; for example,
                    // "Main St" (7 chars) passes and "Main S" (6) fails.
                    if (addressData?.street?.length ?: 0 >= 7) {
                        // valid address details
                        // check the postal code
                        val condition2 = isFilled(addressData?.postalCode) && (addressData?.postalCode?.length == 10)
                        if (condition2) {
                            // check name and number
                            val personalIdentity =
                                isFilled(addressData?.fullName) && isFilled(addressData?.phoneNumber)

                            if (personalIdentity) {
                                // A new event is posted rather than addressData itself, so later
                                // edits to addressData on this screen do not change what
                                // subscribers received.
                                EventBus.getDefault()
                                    .post(AddressConfirmedEvent().apply {
                                        cityId = addressData?.cityId
                                        cityTitle = addressData?.cityTitle
                                        fullName = addressData?.fullName
                                        phoneNumber = addressData?.phoneNumber
                                        // state
                                        stateId = addressData?.stateId
                                        stateTitle = addressData?.stateTitle
                                        street = addressData?.street
                                        postalCode = addressData?.postalCode
                                        building = addressData?.building
                                    })
                                navigator?.onScreenReset()
                            } else {
                                // invalid user info
                                FancyToast.showToast(
                                    activity,
                                    "نام یا شماره نامعتبر!!",
                                    FancyToast.WARNING
                                )
                            }

                        } else {
                            FancyToast.showToast(activity, "کد پستی نامعتبر!!", FancyToast.WARNING)
                        }
                    } else {
                        // invalid address details
                        FancyToast.showToast(activity, "آدرس کامل نیست!!", FancyToast.WARNING)
                    }
                } else {
                    // invalid address details
                    FancyToast.showToast(activity, "آدرس کامل نیست!!", FancyToast.WARNING)
                }

            }

            // Only values that pass isFilled are prefilled, so a stored "null" or blank string
            // leaves the input as laid out.
            addressData?.also {
                if (isFilled(it.fullName)) thirdInput.setText(it.fullName)
                if (isFilled(it.phoneNumber)) fourthInput.setText(it.phoneNumber)
                if (isFilled(it.street)) firstInput.setText(it.street)
                if (isFilled(it.building)) fifthInput.setText(it.building)
                if (isFilled(it.postalCode)) secondInput.setText(it.postalCode)
            }
        }
    }

    /**
     * Blank input counts as empty, and so does the literal text "null": "null" and "  " give
     * false, while "A" gives true.
     */
    private fun isFilled(data: String?): Boolean = (!data.isNullOrBlank() && data != "null")

    override fun onLoaded() {
        // Bound to viewLifecycleOwner, so these observers detach when the view is destroyed.
        viewModel.user.observe(viewLifecycleOwner, ShopDispatcher(this, 2))
        viewModel.state.observe(viewLifecycleOwner, CallbackDispatcher(this, 3))
    }

    override fun onReady() {
        (binding as SubmitFormBinding?)?.loadingView?.show()
        // The refreshed user reaches the screen only through the observers registered in onLoaded.
        viewModel.refreshUser()
    }

    override fun releaseBinding() {
        // After this, the submit handler's safe calls do nothing, and condition1 fails with the
        // incomplete-address warning.
        addressData = null
    }

    override fun getScreenTitle(): String = "5"

    override fun readArguments(argument: Bundle) {
        // The non-null cast throws when "data" is missing, so the fragment must be created through
        // newInstance or given the same key.
        addressData = argument.getSerializable("data") as AddressConfirmedEvent
    }

    /**
     * Mutates and returns the same list, so [A, B] becomes [placeholder, A, B] and every real item
     * shifts up one index.
     */
    fun addSelectPlaceholder(cityList: ArrayList<CategoryItem>): ArrayList<CategoryItem> {
        val placeholder = CategoryItem().apply {
            title = "انتخاب کنید"
            uniqid = ""
        }
        cityList.add(0, placeholder)
        return cityList
    }

    fun indexOfUniqid(
        data: ArrayList<CategoryItem>?,
        uniqid: String?
    ): Int {
        // A null list gives 0 and an unmatched uniqid gives -1; for uniqids ["", "7", "9"],
        // looking up "9" gives 2.
        return (data?.map { it.uniqid }?.toTypedArray()?.indexOf(uniqid) ?: 0)
    }

}
