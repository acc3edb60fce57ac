/*
 * Suspends for 100 ms, passes the list to the fragment's addDefaultCategory, then shows it in the
 * spinner through a CategoryArrayAdapter and selects the index that indexOfCategory returns for
 * the fragment's user code.
 */
package app.cache.actions

import app.adapter.CategoryArrayAdapter
import app.cache.actions.EditProfileFragment as CategoryFilterFragment
import app.ui.binding.EditFormBinding2
import com.lormevio.app.models.items.CategoryItem
import kotlinx.coroutines.delay

suspend fun showCategories(
    binding: EditFormBinding2,
    fragment: CategoryFilterFragment,
    categories: ArrayList<CategoryItem>,
) {
    delay(100L)
    fragment.addDefaultCategory(categories)
    binding.spinner.setAdapter(
        CategoryArrayAdapter(
            categories
        )
    )
    binding.spinner.setSelection(fragment.indexOfCategory(categories, fragment.userCode))
}
