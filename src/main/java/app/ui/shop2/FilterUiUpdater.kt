/*
 * Restores a previously applied filter JSON into the slider, the availability checkbox and the
 * per-tag selections, then installs the tag adapter and hides the loading view. The restore runs
 * as a coroutine launched in the given scope: JSON is read on IO and every view write hops to
 * Main. The adapter assignment and hide() run immediately, without waiting for that coroutine. The
 * restore mutates the same fragment.filters objects the adapter displays, and then calls
 * notifyDataSetChanged.
 */
package app.ui.shop2

import android.text.TextUtils
import app.ui.binding.FilterFragmentBinding
import com.lormevio.app.libs.dialog.shop.FilterSelectDialog
import com.lormevio.app.ui.widget.shop.ShopFilterRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FilterUiUpdater(private val fragment: FilterFragment) {
    fun update(data: CoroutineScope) {
        // Without a binding, nothing is launched or installed.
        val binding = fragment.binding as FilterFragmentBinding? ?: return

        fragment.oldJson?.let { oldJson ->
            data.launch(Dispatchers.IO) {
                val oldPrice = oldJson.optJSONObject("price")
                // Integer division truncates, so a stored min of 1500 shows as 1; with no "price"
                // object, the bounds default to 0 and 3000.
                val filterMin = (oldPrice?.optInt("min") ?: 0) / 1000
                val filterMax = (oldPrice?.optInt("max") ?: 3000_000) / 1000
                val oldAvailable = oldJson.optBoolean("is_available")
                withContext(Dispatchers.Main) {
                    binding.rangeSlider.values = arrayListOf(filterMin.toFloat(), filterMax.toFloat())
                    binding.availableCheckbox.isChecked = oldAvailable
                }
                val filtersArr = oldJson.optJSONArray("filters")
                // Selections are restored on the main thread, where the adapter reads them.
                withContext(Dispatchers.Main) {
                filtersArr?.run {
                    for (i in 0 until length()) {
                        val oldItem = filtersArr.optJSONObject(i)
                        val selectedIndex = oldItem.optString("selected_id")
                        // Empty, whitespace-only or literal "null" selections are skipped, leaving
                        // that tag's current selectedId untouched.
                        if (!TextUtils.isEmpty(selectedIndex) && !selectedIndex.isBlank() && selectedIndex != "null") {
                            val id = oldItem.optString("id")
                            // Only the first tag with a matching id is updated; ids with no
                            // matching tag are ignored.
                            val selected = fragment.filters.firstOrNull { it.tagId == id }
                            selected?.selectedId = selectedIndex
                        }
                    }
                }
                binding.filterRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
        binding.filterRecyclerView.adapter =
            ShopFilterRecyclerView.FilterAdapter(fragment.filters) {
                // A dialog opens only while the fragment has an activity and the tapped tag has
                // tagValues.
                fragment.activity?.let { act ->
                    it.tagValues?.let { tagValues ->
                        FilterSelectDialog.showDialog(
                            act, it.tagTitle, it.selectedId,
                            tagValues, ShopFilterSelectLambda(binding, it)
                        )
                    }
                }
            }
        binding.loadingView.hide()
    }
}
