/*
 * Turns a JSON reply into a page of detail rows off the main thread, then binds those rows into
 * the fragment's list on its lifecycle scope, using one view binder per row model. The launched
 * job is not a child of the IO context, so parseJson returns before the list is bound.
 */
package app.detail

import androidx.appcompat.widget.toResultHolder
import androidx.lifecycle.lifecycleScope
import app.adapters.CoverAdapter
import app.home.HomeSectionDelegate
import app.slide.recycler.SlideRecyclerDelegate
import app.slide.ui.SlidePagerDelegate
import app.ui.list.SectionDelegate
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ui.slide.SlideGridDelegate

// Parsing runs on the IO dispatcher; the result is bound back on the lifecycle scope
suspend fun ModelDetailFragment.parseJson(obj: JSONObject): Unit = withContext(Dispatchers.IO) {

    val parsed = obj.toResultHolder(false)

    // lifecycleScope runs on the main dispatcher, so the RecyclerView and fragment calls below
    // happen on the UI thread, and the job is dropped if the fragment's lifecycle is destroyed
    // first.
    lifecycleScope.launch {
        parsed?.let { page ->
            if (page.items.size > 0) {

                val items = page.items

                // Each view binder is registered under the model class it renders
                val delegates = mutableMapOf<Class<*>, ViewBinder<*, *>>()
                // Keys come from each binder's modelClass, and a binder whose key matches an
                // earlier entry replaces it in the map.
                SectionDelegate(onSlideClick, 1).let { delegates[it.modelClass] = it }
                SlideRecyclerDelegate(onSlideItemClick).let { delegates[it.modelClass] = it }
                SlidePagerDelegate(onSlideItemAdd).let { delegates[it.modelClass] = it }
                SlideGridDelegate(onSlideAdd).let { delegates[it.modelClass] = it }
                CoverAdapter(onCoverClick).let { delegates[it.modelClass] = it }
                SectionDelegate(onRowFilterClick, 0).let { delegates[it.modelClass] = it }
                HomeSectionDelegate(onRowOpenClick, 0).let { delegates[it.modelClass] = it }

                binding?.recyclerView?.apply {

                    adapter = MultiTypeAdapter(
                        binders = delegates,
                        onItemClick = onItemClick
                    )

                    (adapter as MultiTypeAdapter).submitList(items)
                    scheduleLayoutAnimation()
                }

                // Reached only for a non-empty page, so an empty page skips both binding and the
                // pattern lock.
                if (page.success) {
                    showPatternLock()
                }
            }
        }
    }

}
