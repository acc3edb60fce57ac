/*
 * Hides the form's loading view and, when a category list arrives, puts a placeholder item first
 * and opens the picker on the listing's zone; each pick stores the zone id and shows its title in
 * the container.
 */
package app.ui.service

import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem
import java.util.ArrayList

class CategoriesLoadedHandler(private val fragment: ListingFormFragment, private val container: LinearLayout) : (ArrayList<CategoryItem>?) -> Unit {
    override operator fun invoke(response: ArrayList<CategoryItem>?) {
        (fragment.binding as? ServiceFormBinding)?.loadingView?.hide()
        if (response != null) {
            // Inserting at index 0 shifts every position by one, so the index lookup below must
            // run after this insert.
            response.add(0, CategoryItem().apply { title = "انتخاب" })
            fragment.showCategoryPicker("انتخاب محله", response, fragment.indexOfCategory(response, fragment.listing?.zone)) {
                fragment.listing?.zone = it?.uniqid
                (container.getChildAt(0) as? TextView)?.text = it?.title
            }
        }
    }
}
