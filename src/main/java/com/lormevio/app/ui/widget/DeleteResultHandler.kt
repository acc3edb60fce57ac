/*
 * Handles the result of removing a favourite on a festival detail screen. It first closes the
 * global dialog. On success it shows a success toast, switches the fragment's fave icon off and
 * schedules a RecreateTask 200 ms later. On failure it shows an error toast.
 */
package com.lormevio.app.ui.widget

import android.os.Handler
import android.os.Looper

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import app.dispatch.RecreateTask
import app.ui.binding.FestivalDetailFragment
import app.util2.ViewHelper

internal class DeleteResultHandler(private val view: FestivalInfoView, private val fragment: FestivalDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The dialog is dismissed before the branch, so it closes on both success and failure.
        GlobalDialogManager.getInstance().dismiss()
        if (success) {
            FancyToast.showToast(view.context, "پسند حذف شد.", FancyToast.SUCCESS)
            fragment.faveIcon.setFave(false)
            // A main-looper Handler runs the task on the UI thread after the toast and the icon
            // change have been applied.
            Handler(Looper.getMainLooper()).postDelayed(RecreateTask(fragment, 1), 200L)
        } else {
            // The error toast uses the activity that ViewHelper finds for the view, not
            // view.context as the success path does.
            FancyToast.showToast(
                ViewHelper.getFragmentActivity(view),
                "خطایی به وجود آمده است",
                FancyToast.ERROR
            )
        }
    }
}
