package app.ui.callbacks

import app.coroutines.MiscUtils
import com.lormevio.app.ui.activity.MainActivity

/**
 * Waits briefly before switching to [tabIndex].
 */
suspend fun delayedTabSwitch(activity: MainActivity, tabIndex: Int) {
    // The switch waits 520 first. When fragNavController is null, nothing happens.
    MiscUtils.delay(520)
    activity.fragNavController?.switchTab(tabIndex)
}
