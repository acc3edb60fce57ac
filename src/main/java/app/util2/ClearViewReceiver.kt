/*
 * A one-shot broadcast receiver that tears down an overlay. On its first broadcast it starts a
 * coroutine on the activity's lifecycle scope that empties and hides the container, waits 500 ms,
 * nulls the shared binding reference and calls onDone. It then unregisters itself from
 * LocalBroadcastManager.
 */
package app.util2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.coroutines.MiscUtils
import app.ui.binding.FrameContainerBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ClearViewReceiver(
    private val fragment: FragmentActivity,
    private val container: ViewGroup,
    private val viewRef: Ref.ObjectRef<FrameContainerBinding?>,
    private val onDone: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Launched on the activity's lifecycle scope.
        fragment.lifecycleScope.launch {
            container.removeAllViews()
            ViewHelper.hide(container)
            MiscUtils.delay(500)
            // The reference is cleared only after the delay, so for those 500 ms any other holder
            // of the same Ref still sees the removed binding.
            viewRef.element = null
            onDone()
        }

        // One-shot receiver: unregister itself after the first broadcast.
        try {
            LocalBroadcastManager.getInstance(fragment).unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
