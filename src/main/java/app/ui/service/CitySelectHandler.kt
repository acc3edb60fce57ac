package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Lambda invoked when the user picks a city in [PostAdFragment].
 * Updates the form and resets the district display.
 */
class CitySelectHandler(
    private val fragment: PostAdFragment,
    private val binding: ServiceFormBinding
) : (CategoryItem?) -> Unit {

    override fun invoke(city: CategoryItem?) {
        // A null city clears cityId. The province is left as it is.
        fragment.formData?.city = city?.uniqid
        (binding.sectionTwo.getChildAt(0) as? TextView)?.text = city?.title
        // The district depends on the city, so its id is cleared and its label is reset.
        fragment.formData?.zone = null
        (binding.footerFour.getChildAt(0) as? TextView)?.text = "انتخاب"
    }
}
