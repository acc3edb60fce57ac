/*
 * Checks a drawn lock pattern by turning it into a SHA-1 string with PatternUtils and comparing
 * that with the hash from PatternStorage. On a match it shows the pattern as correct and sets the
 * is_pass_accept preference. It then, on the activity's lifecycle scope, clears and hides the
 * container, nulls the shared binding reference, waits 500 ms and calls onUnlocked. Any other
 * input shows the pattern as wrong.
 */
package app.util2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.coroutines.MiscUtils
import app.ui.binding.FrameContainerBinding
import com.lormevio.app.libs.patternlockview.PatternListener
import me.zhanghai.android.patternlock.PatternUtils
import me.zhanghai.android.patternlock.PatternView
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import storage.PatternStorage
import prefs.AppPreferences

internal class PatternUnlockListener(
    private val patternView: PatternView,
    private val fragment: FragmentActivity,
    private val container: ViewGroup,
    private val unlockViewRef: Ref.ObjectRef<FrameContainerBinding?>,
    private val onUnlocked: () -> Unit,
) : PatternListener() {

    override fun patternDetected(pattern: List<PatternView.Cell>) {
        val input = PatternUtils.patternToSha1String(pattern)
        val expected = PatternStorage.getPatternHash()

        // A null input hash never unlocks, even when the stored hash is also null.
        if (input != null && input == expected) {
            patternView.displayMode = PatternView.DisplayMode.Correct
            AppPreferences.getInstance().putBoolean("is_pass_accept", true)

            // Launched on the activity's lifecycle scope.
            fragment.lifecycleScope.launch {
                container.removeAllViews()
                ViewHelper.hide(container)
                // Here the reference is cleared before the delay, unlike in ClearViewReceiver.
                unlockViewRef.element = null
                MiscUtils.delay(500)
                onUnlocked()
            }
        } else {
            patternView.displayMode = PatternView.DisplayMode.Wrong
        }
    }
}
