package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Handles the API response for the main categories in [PostAdFragment]: hides the loading view
 * and shows a picker when categories were loaded.
 */
class MainCategoryListCallback(
    private val fragment: PostAdFragment,
    private val binding: ServiceFormBinding
) : (ArrayList<CategoryItem>?) -> Unit {

    override fun invoke(result: ArrayList<CategoryItem>?) {
        (fragment.binding as ServiceFormBinding?)?.loadingView?.hide()
        if (result == null) return
        PostAdFragment.upload(
            fragment,
            "انتخاب دسته بندی",
            result,
            PostAdFragment.indexOfSubCategory(fragment, result, fragment.formData?.categoryId)
        ) { category ->
            fragment.formData?.categoryId = category.uniqid
            (binding.sectionOne.getChildAt(0) as? TextView)?.text = category.title
            // A sub-category belongs to the old main category, so it is cleared.
            fragment.formData?.subCategoryId = null
            (binding.footerTwo.getChildAt(0) as? TextView)?.text = "انتخاب"
        }
    }
}
