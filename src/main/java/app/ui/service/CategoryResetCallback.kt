/*
 * Applies a picked item as the listing's state and shows its title. It then clears city and zone
 * and resets their labels, so no city or zone picked under an earlier state stays set.
 */
package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

class CategoryResetCallback(private val s: ListingFormFragment, private val t: ServiceFormBinding) : Function1<Any?,  Unit> {
    override  fun invoke(item: Any?) {
        // A null item sets state to null and blanks the state label. City and zone are reset just
        // the same.
        item as CategoryItem?
        s.listing?.state = item?.uniqid
        (t.footerOne.getChildAt(0) as? TextView)?.text = item?.title
        s.listing?.city = null
        (t.sectionTwo.getChildAt(0) as? TextView)?.text = "انتخاب"
        s.listing?.zone = null
        (t.footerFour.getChildAt(0) as? TextView)?.text = "انتخاب"
    }
}
