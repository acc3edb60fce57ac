/*
 * Handles a request to load categories for the listing's city. While the owner is active it only
 * shows a warning toast. Otherwise it needs a city before it shows the loading view and fetches
 * that city's categories, whose result goes to CategoriesLoadedHandler with the given layout.
 */
package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.text.TextUtils
import android.widget.LinearLayout
import app.api.callbacks.CategoryRepository
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.libs.toast.FancyToast

class SubmitLocationLambda(private val owner: CategoryFragment2, private val layout: LinearLayout) : ()->Unit {

    override fun invoke() {
        if (owner.active == true) {
            FancyToast.showToast(
                owner.activity,
                "\u0627\u0645\u06a9\u0627\u0646 \u0648\u06cc\u0631\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!",
                FancyToast.WARNING
            )
        } else {

            // TextUtils.isEmpty is true for both a null and an empty city, so either case warns
            // and returns before the loading view is shown.
            if (TextUtils.isEmpty(owner.listing?.city)) {
                FancyToast.showToast(
                    owner.activity,
                    "\u0627\u0628\u062a\u062f\u0627 \u0634\u0647\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                    FancyToast.WARNING
                )
                return
            }

            (owner.binding as ServiceFormBinding?)?.loadingView?.show()

            owner.listing?.city?.let { id ->
                CategoryRepository.instance.fetchCategoriesById(
                    id,
                    CategoriesLoadedHandler(
                        owner,
                        layout
                    )
                )
            }
        }
    }
}
