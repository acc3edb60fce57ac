package app.ui.service

import app.ui.binding.RecyclerScreenBinding

/**
 * Resets paging and reloads the list from the first page.
 */
class ResetListLambda(private val fragment: CategoryFragment) : () -> Unit {
    override fun invoke() {
        reset(fragment)
    }
}

private fun reset(fragment: CategoryFragment) {
    with(fragment.binding as RecyclerScreenBinding?) {
        // This does nothing once the binding is gone.
        if (this == null) return
        loadingView?.show()
        fragment.endReached = false
        fragment.page = 1
        // Clear pool
        recyclerView.recycledViewPool.clear()
        // Replace list
        fragment.items.clear()
        recyclerView.swapAdapter(fragment.createAdapter(), true)
        // Fire updates
        recyclerView.post { fragment.onReady() }
        // The loading view hides after 200 ms whether or not the reload has finished.
        recyclerView.postDelayed({ loadingView?.hide() }, 200)
    }
}
