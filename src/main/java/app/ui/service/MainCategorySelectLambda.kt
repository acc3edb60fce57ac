/*
 * Stores the chosen sub-category's uniqid in the fragment's form data and writes its title into
 * the first child of footerTwo.
 */
package app.ui.service

import android.widget.TextView
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

/**
 * Lambda invoked when the user picks a sub-category in [PostAdFragment].
 */
class MainCategorySelectLambda(
    private val fragment: PostAdFragment,
    private val binding: ServiceFormBinding
) : (CategoryItem?) -> Unit {

    override fun invoke(category: CategoryItem?) {
        // A null category clears both the stored id and the label.
        fragment.formData?.subCategoryId = category?.uniqid
        (binding.footerTwo.getChildAt(0) as? TextView)?.text = category?.title
    }
}
