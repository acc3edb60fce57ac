/*
 * Receives a fetched category list, hides the form's loading view, and opens a picker whose
 * selection is handled by CategoryPickHandler.
 */
package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.widget.LinearLayout
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Handles the response for providing a category list in [CategoryFragment2].
 */
class CategoryListHandler(
    private val fragment: CategoryFragment2,
    private val layout: LinearLayout,
    private val binding: ServiceFormBinding
) : (ArrayList<CategoryItem>?) -> Unit {

    override fun invoke(categories: ArrayList<CategoryItem>?) {
        (fragment.binding as ServiceFormBinding?)?.loadingView?.hide()
        // The loading view is hidden before this check, so a null result from a failed fetch
        // leaves neither a spinner nor a picker.
        if (categories == null) return

        val listing = fragment.listing
        // The preselected index comes from the listing's categoryId, which is null when there is
        // no listing.
        CategoryFragment2.showCategoryPicker(
            fragment,
            "انتخاب دسته بندی",
            categories,
            CategoryFragment2.indexOfCategory(fragment, categories, listing?.categoryId),
            CategoryPickHandler(fragment, layout, binding)
        )
    }
}
