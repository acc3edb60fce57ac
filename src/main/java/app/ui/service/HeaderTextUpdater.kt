/*
 * Callback that turns a listing list, together with the fragment's listing zone, into a category
 * title shown in the header.
 */
package app.ui.service

import com.lormevio.app.models.items.CategoryItem as Listing
import android.widget.TextView
import app.ui.binding.ServiceFormBinding

internal class HeaderTextUpdater(
    val fragment: ListingFormFragment,
    val binding: ServiceFormBinding
) : Function1<Any, Unit> {

    override fun invoke(listings: Any) {
        val listings = listings as ArrayList<Listing>
        val categoryText = ListingFormFragment.getCategoryTitle(fragment, listings, fragment.listing?.zone)
        // If the first child of footerFour is not a TextView, nothing is updated.
        val headerText = binding.footerFour.getChildAt(0) as? TextView?
        headerText?.text = categoryText
    }

}
