/*
 * Handles a fetched list for the zone field. It hides the loading view, finds the current
 * formData.zone in the list and opens a picker. The picker's inline handler stores the picked
 * item's uniqid as the zone and shows its title in footerFour's first child.
 */
package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

class CategoryListCallback(private val s: PostAdFragment, private val t: ServiceFormBinding) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        var cities: ArrayList<*>? = item as ArrayList<*>?

        var binding = s.binding as ServiceFormBinding?
        binding?.loadingView?.hide()
        // A null list skips the picker, but the loading view is already hidden above.
        cities?.let { cityItems ->
            var index = PostAdFragment.indexOfSubCategory(s, cityItems, s.formData?.zone)

            PostAdFragment.upload(s, "انتخاب محله", cityItems, index, { item ->
                item as CategoryItem?
                s.formData?.zone = item?.uniqid
                (t.footerFour.getChildAt(0) as? TextView)?.text = item?.title
            })
        }
    }
}
