package app.ui.callbacks

import androidx.fragment.app.Fragment
import app.coroutines.MiscUtils
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.ui.activity.MainActivity

/**
 * Waits, dismisses the global dialog and opens the given fragment.
 */
suspend fun dismissDialogAfterDelay(activity: MainActivity, fragment: Fragment) {
    // The dialog stays up for the delay first. It is dismissed before the fragment opens.
    MiscUtils.delay(1_000)
    GlobalDialogManager.getInstance().dismiss()
    activity.openFragment(fragment)
}
