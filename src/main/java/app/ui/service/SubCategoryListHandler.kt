package app.ui.service

import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Handles the API response for sub-categories in [PostAdFragment].
 * Hides the loading view and, when sub-categories were loaded, shows a picker.
 */
class SubCategoryListHandler(
    private val fragment: PostAdFragment,
    private val binding: ServiceFormBinding
) : (ArrayList<CategoryItem>?) -> Unit {

    /**
     * The loader is hidden before the null check, so a failed load still clears it.
     */
    override fun invoke(result: ArrayList<CategoryItem>?) {
        (fragment.binding as ServiceFormBinding?)?.loadingView?.hide()
        // A null result shows no picker.
        if (result == null) return

        // The current subCategoryId is preselected, and MainCategorySelectLambda handles the pick.
        PostAdFragment.upload(
            fragment,
            "انتخاب زیرشاخه",
            result,
            PostAdFragment.indexOfSubCategory(
                fragment, result, fragment.formData?.subCategoryId
            ),
            MainCategorySelectLambda(fragment, binding)
        )
    }
}
