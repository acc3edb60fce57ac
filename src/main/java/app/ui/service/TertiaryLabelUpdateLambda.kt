/*
 * Takes the loaded category list and the listing's city, asks the owner fragment for a title from
 * them, and writes it into sectionTwo's first child if that child is a TextView.
 */
package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

class TertiaryLabelUpdateLambda(private val owner: CategoryFragment2, private val binding: ServiceFormBinding): (ArrayList<CategoryItem>) -> Unit {
    override fun invoke(result: ArrayList<CategoryItem>) {
        owner.getCategoryTitle(result, owner.listing?.city).let {
            (binding.sectionTwo.getChildAt(0) as? TextView)?.text = it
        }
    }
}
