/*
 * Stores a picked sub-category's uniqid on the fragment's listing and shows its title in the
 * layout's first child.
 */
package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevio.app.models.items.CategoryItem

/**
 * Lambda invoked when the user selects a sub-category in [CategoryFragment2].
 */
class CategorySelectHandler2(
    private val fragment: CategoryFragment2,
    private val layout: LinearLayout
) : (CategoryItem?) -> Unit {

    override fun invoke(category: CategoryItem?) {
        // A null pick clears both subCategoryId and the displayed title.
        fragment.listing?.subCategoryId = category?.uniqid
        (layout.getChildAt(0) as? TextView)?.text = category?.title
    }
}
