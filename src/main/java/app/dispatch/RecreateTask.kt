package app.dispatch

import app.ui.binding.FestivalDetailFragment
import com.google.gson.internal.CoroutineUtils

/**
 * Runs on the main thread, chosen by type: 1 refreshes a FestivalDetailFragment's rate count.
 */
class RecreateTask(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
        1 -> {
            val fragment = target as FestivalDetailFragment
            fragment.wishlistCount.setText(CoroutineUtils.formatCount(fragment.faveIcon.rateCount))
        }
        }
    }
}
