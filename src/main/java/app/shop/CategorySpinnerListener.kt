/*
 * Handles a pick from a spinner backed by the given list by detaching the first spinner's adapter
 * and asking the fragment's view model to fetch data for the chosen item's uniqid.
 */
package app.shop

import app.ui.binding.SubmitFormBinding
import com.lormevio.app.libs.dialog.service.ServiceFilterDialog
import com.lormevio.app.models.items.CategoryItem
import java.util.ArrayList

class CategorySpinnerListener(
    private val values: ArrayList<CategoryItem>,
    private val binding: SubmitFormBinding,
    private val fragment: AddressConfirmFragment
) : ServiceFilterDialog.SpinnerClick() {

    override fun itemSelected(i: Int) {
        // Throws if i is outside the list.
        val selectedItem: CategoryItem = values[i]
        binding.firstSpinner.adapter = null
        // Only a null uniqid skips the fetch; the placeholder's non-null uniqid still triggers
        // one.
        selectedItem.uniqid?.let { fragment.viewModel.fetchState(it) }
    }

}
