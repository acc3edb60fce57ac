/*
 * Handles the subcategory pick on the listing form. If the form is active, or no category is
 * chosen yet, it shows a warning toast and stops. Otherwise it shows the loading view and fetches
 * the subcategories of the chosen category. When they arrive it opens a picker with the current
 * subcategory preselected, and CategorySelectHandler2, given the layout t, handles the choice.
 */
package app.ui.service

import android.widget.LinearLayout
import app.api.callbacks.CategoryRepository
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.libs.toast.FancyToast

class CategoryConfirmAction(private val s: ListingFormFragment,private val t: LinearLayout) : Function0<Unit> {
    override  fun invoke() {

        // The active check comes first, so an active listing gets the warning even when a category
        // is already set.
        if (s.active) {
            var toast = FancyToast
            toast.showToast(
                s.activity, "امکان ویرایش وجود ندارد!", toast.WARNING
            )
        } else if (s.listing?.categoryId.isNullOrEmpty()){
            var toast = FancyToast
            toast.showToast(
                this@CategoryConfirmAction.s.activity,
                "ابتدا دسته بندی را انتخاب کنید", toast.WARNING
            )
        }else{
            (s.binding as ServiceFormBinding?)?.loadingView?.show()
            CategoryRepository
                .fetchSubCategories(s.listing?.categoryId, {
                    // The result is cast to a nullable list. The loading view is hidden before the
                    // null check, so a null result closes the spinner without opening any picker.
                    var cattegories = it as ArrayList<*>?
                    (s.binding as ServiceFormBinding?)?.loadingView?.hide()
                    cattegories?.let {
                        // Finds where the listing's current subCategoryId sits in the fetched
                        // list, so the picker opens on the existing choice.
                        var index = ListingFormFragment.indexOfCategory(
                            s,
                            it,
                            s.listing?.subCategoryId
                        )
                        ListingFormFragment.showCategoryPicker(
                            s,
                            "انتخاب زیرشاخه",
                            it,
                            index,
                            CategorySelectHandler2(
                                s,
                                t
                            )
                        )
                    }
                })
        }

    }
}
