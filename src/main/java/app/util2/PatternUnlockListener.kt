package app.util2

import android.view.ViewGroup
import androidx.fragment.app.r_2
import androidx.fragment.app.t0_2
import app.coroutines.MiscUtils
import app.ui.binding.FrameContainerBinding
import com.lormevio.app.libs.patternlockview.PatternListener
import com.lormevio.app.libs.patternlockview.PatternUtils
import com.lormevio.app.libs.patternlockview.PatternView
import com.google.gson.internal.c_2
import kotlin.jvm.internal.Ref
import lock.PatternStore
import prefs.AppPreferences

internal class PatternUnlockListener(
    private val patternView: PatternView,
    private val fragment: r_2,
    private val container: ViewGroup,
    private val unlockViewRef: Ref.ObjectRef<FrameContainerBinding?>,
    private val onUnlocked: () -> Unit,
) : PatternListener() {

    override fun patternDetected(pattern: List<PatternView.Cell>) {
        val input = PatternUtils.patternToSha1String(pattern)
        val expected = PatternStore.savedPatternHash()

        if (input != null && input == expected) {
            patternView.displayMode = PatternView.DisplayMode.Correct
            AppPreferences.getInstance().putBoolean("is_pass_accept", true)

            // Launched on the activity's lifecycle scope.
            c_2.D(t0_2.i(fragment), null, 0, {
                container.removeAllViews()
                ViewHelper.hide(container)
                unlockViewRef.element = null
                MiscUtils.delay(500)
                onUnlocked()
            }, 3)
        } else {
            patternView.displayMode = PatternView.DisplayMode.Wrong
        }
    }
}
