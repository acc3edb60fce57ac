/*
 * Shows the category picker once an async category load returns. It hides the form's loading view,
 * adds a placeholder entry at the top and preselects the listing's current category, and
 * CategoryResetCallback handles the choice.
 */
package app.ui.service

import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem
import kotlin.Function1
import kotlin.Unit

internal class CategoryCallback(
    private val owner: ListingFormFragment,
    private val binding: ServiceFormBinding,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val categories = value as ArrayList<CategoryItem>?
        (owner.binding as ServiceFormBinding?)?.loadingView?.hide()
        // A null list still hides the loading view but opens no picker.
        val items = categories ?: return
        val owner = owner
        val binding = binding
        // The placeholder goes into the received list before the index lookup, so a category at
        // position 2 is matched at position 3.
        items.add(0, CategoryItem().apply { title = "انتخاب" })
        ListingFormFragment.showCategoryPicker(
            operator = owner,
            title = "انتخاب استان",
            items = items,
            selectedIndex = ListingFormFragment.indexOfCategory(owner, items, owner.listing?.categoryId),
            listener = CategoryResetCallback(owner, binding),
        )
    }
}
