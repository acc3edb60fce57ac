/*
 * Gives empty, final bodies to four activity lifecycle callbacks, so subclasses implement only
 * created, resumed and paused, and cannot override the rest.
 */
package app.dialogs

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {
  final override fun onActivityStarted(activity: Activity) {}

  final override fun onActivityStopped(activity: Activity) {}

  final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

  final override fun onActivityDestroyed(activity: Activity) {}
}
