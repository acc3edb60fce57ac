package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.content.Context
import android.widget.LinearLayout
import app.api.callbacks.CategoryRepository
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.libs.toast.FancyToast

/**
 * Lambda invoked to load and display the category picker in [CategoryFragment2].
 * Shows a warning instead when editing is not possible.
 */
class CategoryEditHandler(
    private val fragment: CategoryFragment2,
    private val layout: LinearLayout,
    private val binding: ServiceFormBinding
) : () -> Unit {

    override fun invoke() {
        // When isActive is set, the category cannot change. A warning toast is shown and nothing
        // is fetched.
        if (fragment.active) {
            FancyToast.showToast(
                fragment.activity as Context?,
                "امکان ویرایش وجود ندارد!",
                FancyToast.WARNING
            )
            return
        }

        (fragment.binding as ServiceFormBinding?)?.loadingView?.show()
        // The loader shown above is hidden by CategoryListHandler when the response arrives,
        // including a null one.
        CategoryRepository.fetchPopularCategories(
            CategoryListHandler(fragment, layout, binding)
        )
    }
}
