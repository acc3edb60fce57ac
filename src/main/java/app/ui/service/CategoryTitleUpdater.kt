/*
 * Writes the title of the listing's category into the first child of the form's first section; it
 * falls back to the placeholder when the list is null or lacks that id.
 */
package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem
import java.util.ArrayList

class CategoryTitleUpdater(private val fragment: ListingFormFragment, private val binding: ServiceFormBinding) : (ArrayList<CategoryItem>?) -> Unit {
    override operator fun invoke(it: ArrayList<CategoryItem>?) {
        val title = fragment.getCategoryTitle(it, fragment.listing?.categoryId)
        (binding.sectionOne.getChildAt(0) as? TextView)?.text = title
    }
}
