package app.ui.service

import androidx.core.os.bundleOf
import com.lormevio.app.models.items.CategoryItem
import model.Option

/**
 * Opens the services of the tapped category on the services home; the leading "all" entry has no
 * uniqid and so lists every category.
 */
class CategoryClickHandler(private val fragment: HomeFragment) : (CategoryItem) -> Unit {
    override fun invoke(category: CategoryItem) {
        fragment.navigator?.openFragment(ServiceListFragment().apply {
            arguments = bundleOf("model" to Option().apply { label = category.uniqid })
        })
    }
}
