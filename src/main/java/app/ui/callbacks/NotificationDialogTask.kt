/*
 * After calling MiscUtils.delay with 1000 ms, shows the given notifications in a
 * NotificationDialog on MainActivity.
 */
package app.ui.callbacks

import com.lormevio.app.libs.dialog.NotificationDialog
import app.data2.UserNotificationModel
import com.lormevio.app.ui.activity.MainActivity

import app.coroutines.MiscUtils

class NotificationDialogTask(val activity: MainActivity,
                             val notifications: List<UserNotificationModel.NotificationItem>?) {
    suspend fun show() {
        MiscUtils.delay(1000L)
        // The list must be an ArrayList; null or other list types fail the cast.
        NotificationDialog.showDialog(activity, notifications as ArrayList<UserNotificationModel.NotificationItem>)

    }
}
