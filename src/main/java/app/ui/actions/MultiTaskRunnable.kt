/*
 * Runnable that dispatches on kind: kind 0 loads the payload as styled HTML into a
 * FestivalDetailFragment's infoTxt, and other kinds do nothing.
 */
package app.ui.actions

import app.ui.binding.FestivalDetailFragment
import app.util2.ViewHelper

class MultiTaskRunnable(private val target: Any, private val payload: Any, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = target as FestivalDetailFragment
                ViewHelper.loadStyledHtml(f.infoTxt, payload as String)
            }
        }
    }
}
