/*
 * Two small helpers, one for a text input layout's error state and one for the soft keyboard; both
 * do nothing when given null.
 */
package app.util2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout

object ValueUtils {

    @JvmStatic
    fun clearError(layout: TextInputLayout?) {
        layout?.error = null
        // The message is removed before the error state is switched off.
        layout?.isErrorEnabled = false
    }

    /** Hides the soft keyboard that [view] holds open. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token with no flags.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
