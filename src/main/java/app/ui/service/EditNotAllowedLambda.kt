/*
 * When invoked, shows a warning toast if the listing form's fragment is active. Otherwise it shows
 * the form's loading view and fetches the latest categories, delivering them to a CategoryCallback
 * built from the same fragment and binding.
 */
package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import app.api.callbacks.CategoryRepository
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.libs.toast.FancyToast

class EditNotAllowedLambda(
    private val fragment: CategoryFragment2,
    private val binding: ServiceFormBinding
) : () -> Unit {
    override fun invoke() {
        handle(fragment, binding)
    }
}

private fun handle(fragment: CategoryFragment2, binding: ServiceFormBinding) {
    if (fragment.active) {
        FancyToast.showToast(fragment.activity, "امکان ویرایش وجود ندارد!", FancyToast.WARNING)
    } else {
        (fragment.binding as ServiceFormBinding?)?.loadingView?.show()
        CategoryRepository.fetchLatestCategories(CategoryCallback(fragment, binding))
    }
}
