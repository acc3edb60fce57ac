/*
 * Handles the result of marking content as a favourite, the counterpart of DeleteResultHandler. It
 * closes the global dialog either way. On success it shows a success toast, sets the fragment's
 * fave icon on and posts a RecreateTask to the main looper after 200 ms. On failure it shows an
 * error toast.
 */
package com.lormevio.app.ui.widget

import android.os.Handler
import android.os.Looper

import app.dispatch.RecreateTask

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import app.ui.binding.FestivalDetailFragment

internal class FaveResultHandler(private val view: FestivalInfoView, private val fragment: FestivalDetailFragment) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        GlobalDialogManager.getInstance().dismiss()
        if (success) {
            FancyToast.showToast(view.context, "محتوای شما پسند شد.", FancyToast.SUCCESS)
            fragment.faveIcon.setFave(true)
            // The 200 ms delay lets the toast and the icon state appear before the task runs.
            Handler(Looper.getMainLooper()).postDelayed(RecreateTask(fragment, 1), 200L)
        } else {
            FancyToast.showToast(view.context, "خطایی به وجود آمده است", FancyToast.ERROR)
        }
    }
}
