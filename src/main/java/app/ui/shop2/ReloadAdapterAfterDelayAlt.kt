package app.ui.shop2

import app.adapter2.MultiTypeAdapter
import app.coroutines.MiscUtils
import com.lormevio.app.ui.widget.AnimatedRecyclerView
import kotlinx.coroutines.CoroutineScope

// Puts a fresh, empty adapter on the list and reloads the fragment after a short pause.
class ReloadAdapterAfterDelayAlt(
    val recyclerView: AnimatedRecyclerView,
    val fragment: ShopCategoryFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The new adapter is emptied before the pause. The fragment's onReady is called only after the
     * 100 ms delay, on this coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        recyclerView.adapter = fragment.createAdapter()
        val multiTypeAdapter = recyclerView.adapter as? MultiTypeAdapter
        multiTypeAdapter?.submitList(null)
        MiscUtils.delay(100L)
        fragment.onReady()
    }
}
