/*
 * Turns a fetched province list into a picker on the post-ad form, preselecting the form's current
 * state and routing the pick to ProvinceSelectHandler.
 */
package app.ui.service

import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Handles the API response for the provinces list in [PostAdFragment].
 */
class ProvinceListHandler(
    private val fragment: PostAdFragment,
    private val binding: ServiceFormBinding
) : (ArrayList<CategoryItem>?) -> Unit {

    override fun invoke(provinces: ArrayList<CategoryItem>?) {
        (fragment.binding as ServiceFormBinding?)?.loadingView?.hide()
        // The loading view is already hidden, so a null result still clears it.
        if (provinces == null) return

        PostAdFragment.upload(
            fragment,
            "انتخاب استان",
            provinces,
            PostAdFragment.indexOfSubCategory(
                fragment, provinces, fragment.formData?.state
            ),
            ProvinceSelectHandler(fragment, binding)
        )
    }
}
