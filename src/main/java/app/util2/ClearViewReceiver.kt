package app.util2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.r_2
import androidx.fragment.app.t0_2
import app.coroutines.MiscUtils
import app.ui.binding.FrameContainerBinding
import broadcast.BroadcastHub
import com.google.gson.internal.c_2
import kotlin.jvm.internal.Ref

internal class ClearViewReceiver(
    private val fragment: r_2,
    private val container: ViewGroup,
    private val viewRef: Ref.ObjectRef<FrameContainerBinding?>,
    private val onDone: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Launched on the activity's lifecycle scope.
        c_2.D(t0_2.i(fragment), null, 0, {
            container.removeAllViews()
            ViewHelper.hide(container)
            MiscUtils.delay(500)
            viewRef.element = null
            onDone()
        }, 3)

        // One-shot receiver: unregister itself after the first broadcast.
        try {
            BroadcastHub.getInstance(fragment).unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
