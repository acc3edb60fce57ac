/*
 * Observes each page result for FestivalListFragment. It clears the fragment's loading state,
 * reads data.list from the JSON reply and appends each object as a MediaItem to the fragment's
 * adapter, then advances page. A failed result shows the loading overlay instead.
 */
package festival

import androidx.lifecycle.Observer
import app.media3.MediaItem
import app.network.Result2
import okhttp3.ResponseBody
import org.json.JSONObject
import transport.ApiResult

/** Appends one page of festivals to the list; an empty page marks the list as fully loaded. */
class FestivalSuccessHandler(private val fragment: FestivalListFragment) :
    Observer<Result2<ApiResult<ResponseBody>>> {

    override fun onChanged(value: Result2<ApiResult<ResponseBody>>) {
        // The loading state is cleared before any early return, so a failed or empty page also
        // resets it.
        fragment.isLoading = false
        fragment.binding?.loadingView?.hide()
        if (value !is Result2.Success) {
            fragment.showLoadingOverlay()
            return
        }
        val list = value.value.body?.string()?.let {
            try {
                JSONObject(it.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }?.optJSONObject("data")?.optJSONArray("list") ?: return
        if (list.length() == 0) {
            fragment.isLoaded = true
            return
        }
        val adapter = fragment.adapter ?: return
        val start = adapter.items.size
        for (i in 0 until list.length()) {
            list.optJSONObject(i)?.let { adapter.items.add(MediaItem.fromJson(it)) }
        }
        // start is the old size: 10 rows plus 5 parsed rows notify the range 10..14.
        adapter.notifyItemRangeInserted(start, adapter.items.size - start)
        // page advances only after a non-empty page has been appended.
        fragment.page++
    }
}
