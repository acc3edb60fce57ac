package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

class CategorySelectedLambda(private val fragment: CategoryFragment2, private val binding: ServiceFormBinding) : (CategoryItem?) -> Unit {
    override fun invoke(category: CategoryItem?) {
        // A null category clears both the stored id and the shown title.
        fragment.listing?.city = category?.uniqid
        (binding.sectionTwo.getChildAt(0) as? TextView)?.text = category?.title
        // The zone belonged to the previous city, so it is cleared and its label reset.
        fragment.listing?.zone = null
        (binding.footerFour.getChildAt(0) as? TextView)?.text = "انتخاب"
    }
}
