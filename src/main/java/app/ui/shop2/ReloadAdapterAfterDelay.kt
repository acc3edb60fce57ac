package app.ui.shop2

import app.adapter2.MultiTypeAdapter
import app.coroutines.MiscUtils
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

// Puts a fresh, empty adapter on the list and reloads the fragment after a short pause.
class ReloadAdapterAfterDelay(
    val recyclerView: RecyclerView,
    val fragment: ShopFragment3,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The list is emptied before the pause, and onReady runs only after the 100 ms delay once the
     * new adapter is in place.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        recyclerView.adapter = fragment.createAdapter()
        val multiTypeAdapter = recyclerView.adapter as? MultiTypeAdapter
        multiTypeAdapter?.submitList(null)
        MiscUtils.delay(100L)
        fragment.onReady()
    }
}
