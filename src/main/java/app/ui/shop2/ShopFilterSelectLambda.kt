/*
 * Given a value id, it finds the adapter tag whose tagId matches filterItem, clears that tag's
 * last selected value, marks the last value carrying the id, stores the id as selectedId and
 * redraws that row; without a FilterAdapter it does nothing.
 */
package app.ui.shop2

import app.filter.items.ShopTagItem
import app.ui.binding.FilterFragmentBinding as FilterBinding
import com.lormevio.app.ui.widget.shop.ShopFilterRecyclerView

// Moves the selection mark of the matching filter to the value with the given id.
class ShopFilterSelectLambda(
    val binding: FilterBinding,
    val filterItem: ShopTagItem,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        val recyclerView = binding.filterRecyclerView

        val adapter = recyclerView.adapter as? ShopFilterRecyclerView.FilterAdapter ?: return

        val currentItem = adapter.shopTags.firstOrNull {
            it.tagId == filterItem.tagId
        }
        val position = adapter.shopTags.indexOfFirst { it == currentItem }

        currentItem?.let { item ->
            item.tagValues?.let { tagValues ->

                tagValues.lastOrNull { it.isValueSelected }?.isValueSelected = false

                // An empty, blank or literal null value leaves every value unselected, yet
                // selectedId still takes that value.
                if (!value.isNullOrEmpty() && !value.isBlank() && value != "null") {
                    tagValues.lastOrNull { it.valueId == value }
                        ?.isValueSelected = true
                }
            }

            item.selectedId = value
        }

        adapter.notifyItemChanged(position)
    }
}
