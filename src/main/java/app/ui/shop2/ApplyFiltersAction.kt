/*
 * Serializes the filter screen's current state into a JSON request. The slider, checkbox and
 * selected tag values are read from the views on the calling thread, and the JSON is then
 * assembled on the IO dispatcher. Back on the caller, the text is wrapped in a FilterEvent, the
 * event is posted, and after a short suspension the fragment's navigator is asked to reset.
 */
package app.ui.shop2

import events.FilterEvent
import org.greenrobot.eventbus.EventBus
import app.ui.binding.FilterFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * Builds the filter JSON from the current view state and posts it on EventBus
 * before resetting the screen.
 */
internal class ApplyFiltersAction(
    private val fragment: FilterFragment,
    private val binding: FilterFragmentBinding,
) {
    suspend fun execute() {
        val rootObj = JSONObject()
        // The slider works in thousands, the filter keeps full prices.
        val filterMin = binding.rangeSlider.values[0].roundToInt().times(1000)
        val filterMax = binding.rangeSlider.values[1].roundToInt().times(1000)
        val available = binding.availableCheckbox.isChecked
        rootObj.put("is_available", available)
        // All view reads finish before the IO switch, so the IO block only touches captured
        // values, the JSON objects and fragment.categoryId.
        val adapter = binding.filterRecyclerView.selectedValues
        withContext(Dispatchers.IO) {
            rootObj.put("cat_id", fragment.categoryId)
            val filterObj = JSONObject()
            filterObj.put("min", filterMin)
            filterObj.put("max", filterMax)
            rootObj.put("price", filterObj)
            // When the selection list is null or empty, the "filters" key is left out entirely
            // rather than written as an empty array.
            if (adapter != null && adapter.isNotEmpty()) {
                val filtersArr = JSONArray()
                adapter.forEach {
                    val oneObj = JSONObject()
                    oneObj.put("id", it.tagId)
                    oneObj.put("selected_id", it.selectedId)
                    filtersArr.put(oneObj)
                }
                rootObj.put("filters", filtersArr)
            }
        }
        val fltSp = EventBus.getDefault()
        val filter = FilterEvent()
        filter.json = rootObj.toString()
        fltSp.post(filter)
        // The reset runs only after the post and a 50 ms suspension; if navigator is null, nothing
        // is reset.
        delay(50L)
        fragment.navigator?.onScreenReset()
    }
}
