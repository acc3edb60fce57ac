package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Lambda invoked when the user picks a main category in [CategoryFragment2].
 * Updates the listing form data and resets the sub-category display.
 */
class CategoryPickHandler(
    private val fragment: CategoryFragment2,
    private val layout: LinearLayout,
    private val binding: ServiceFormBinding
) : (CategoryItem?) -> Unit {

    override fun invoke(category: CategoryItem?) {
        // A null category sets categoryId to null.
        fragment.listing?.categoryId = category?.uniqid

        val tv1 = layout.getChildAt(0) as? TextView
        tv1?.text = category?.title

        // Any previous sub-category belongs to the old main category, so its id is cleared and its
        // label goes back to the placeholder.
        fragment.listing?.subCategoryId = null

        val tv2 = binding.footerTwo.getChildAt(0) as? TextView
        tv2?.text = "انتخاب"
    }
}
