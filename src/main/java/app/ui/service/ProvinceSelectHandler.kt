package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Lambda invoked when the user picks a province in [PostAdFragment].
 * Updates the form and resets city/district display.
 */
class ProvinceSelectHandler(
    private val fragment: PostAdFragment,
    private val binding: ServiceFormBinding
) : (CategoryItem?) -> Unit {

    override fun invoke(province: CategoryItem?) {
        // A null province clears provinceId.
        fragment.formData?.state = province?.uniqid
        (binding.footerOne.getChildAt(0) as? TextView)?.text = province?.title
        // City and district depend on the province, so both ids are cleared and both labels are
        // reset.
        fragment.formData?.city = null
        (binding.sectionTwo.getChildAt(0) as? TextView)?.text = "انتخاب"
        fragment.formData?.zone = null
        (binding.footerFour.getChildAt(0) as? TextView)?.text = "انتخاب"
    }
}
