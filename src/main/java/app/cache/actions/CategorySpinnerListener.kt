/*
 * Handles a category picked from the dialog's spinner: it detaches the spinner's adapter, then has
 * the fragment's user view model fetch state for that category's id.
 */
package app.cache.actions

import app.cache.actions.EditProfileFragment as CategoryFilterFragment
import app.ui.binding.EditFormBinding2
import com.lormevio.app.libs.dialog.service.ServiceFilterDialog
import com.lormevio.app.models.items.CategoryItem

class CategorySpinnerListener(
    private val categories: ArrayList<CategoryItem>,
    private val binding: EditFormBinding2,
    private val fragment: CategoryFilterFragment,
) : ServiceFilterDialog.SpinnerClick() {
    override fun itemSelected(position: Int) {
        val category = categories[position]
        binding.spinner.adapter = null
        val uniqId = category.uniqid
        // A category without a uniqid triggers no fetch.
        if (uniqId != null) {
            fragment.userViewModel.fetchState(uniqId)
        }
    }
}
