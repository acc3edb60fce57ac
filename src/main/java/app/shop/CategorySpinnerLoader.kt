/*
 * Waits briefly, adds a select placeholder to the categories list, binds it to the first spinner,
 * then preselects the index indexOfUniqid finds for the address's stateId.
 */
package app.shop

import app.adapter.CategoryArrayAdapter
import app.coroutines.MiscUtils
import app.ui.binding.SubmitFormBinding
import com.lormevio.app.models.items.CategoryItem

suspend fun AddressConfirmFragment.loadCategorySpinner(
    binding: SubmitFormBinding,
    categories: ArrayList<CategoryItem>
) {
    MiscUtils.delay(100)

    addSelectPlaceholder(categories)
    binding.firstSpinner.adapter = CategoryArrayAdapter(categories)
    binding.firstSpinner.setSelection(indexOfUniqid(categories, addressData?.stateId))
}
