/*
 * Marks the loaded categories whose uniqid appears in the detail's ageGroup as selected, then
 * hands the whole list to firstService. A null list changes nothing.
 */
package app.ui.service

import app.ui.service.ListingFormFragment as CategoryFragment2
import app.ui.binding.ServiceFormBinding
import com.lormevio.app.models.items.CategoryItem

class SecondarySelectedItemsLambda(private val owner: CategoryFragment2): (ArrayList<CategoryItem>?)->Unit {
    override fun invoke(res: ArrayList<CategoryItem>?) {
        res?.let { result->

            var filteredItems = arrayListOf<CategoryItem>().apply {
                this.addAll(result.filter { item ->
                    owner.detail?.ageGroup?.contains(item.uniqid) == true
                })
            }

            // filter keeps the same objects, so setting isSelected here changes the matching
            // entries of result that are passed on below.
            filteredItems.map { item ->
                item.apply { isSelected = true }
            }

            (owner.binding as ServiceFormBinding?)?.firstService?.setItems(result);
        }
    }
}
