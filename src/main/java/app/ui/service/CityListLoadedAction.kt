/*
 * Handles the city list fetched for the listing's state. It hides the loading view, puts a
 * placeholder entry first and opens the city picker, passing the pick to CategorySelectedLambda.
 */
package app.ui.service

import com.lormevio.app.models.items.CategoryItem
import app.ui.binding.ServiceFormBinding

class CityListLoadedAction(private val fragment: ListingFormFragment, private val binding: ServiceFormBinding) : Function1<ArrayList<CategoryItem>?, Unit> {

    override operator fun invoke(p1: ArrayList<CategoryItem>?){
        fragment.binding?.loadingView?.hide()
        // A null list ends the flow once the spinner is hidden, and no picker opens.
        if (p1==null){
            return
        }
        // placeholder entry shown at the top of the picker
        val category = CategoryItem()
        category.title = "انتخاب"
        p1.add(0,category)
        // indexOfCategory runs after the insertion, so it searches the list that already holds the
        // placeholder.
        fragment.showCategoryPicker("انتخاب شهر",p1,
                fragment.indexOfCategory(p1,fragment.listing?.city),
                CategorySelectedLambda(fragment, binding)
        )
    }
}
