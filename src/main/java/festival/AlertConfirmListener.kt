/*
 * Handles a click by launching, in the fragment's lifecycle scope, a DismissDelayCoroutine run for
 * the given dialog.
 */
package festival

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AlertConfirmListener(val fragment: FestivalFragment2, val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.lifecycleScope.launch {
            DismissDelayCoroutine(dialog).run()
        }
    }
}
