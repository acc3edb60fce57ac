/*
 * Runs the owner's search when the keyboard's search action fires and reports the event as
 * handled; any other action returns false, so default handling continues.
 */
package app.detail

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * Listener for keyboard search action
 */
internal class SubmitEditorActionListener(
    private val owner: SearchFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?, actionId: Int, event: KeyEvent?
    ): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            owner.search()
            true
        } else {
            false
        }
    }
}
