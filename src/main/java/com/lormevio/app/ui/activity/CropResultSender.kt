/*
 * Posts the cropped bytes with the task's title on the event bus, then dismisses the global dialog
 * and finishes the task's activity, with MiscUtils.delay calls between steps.
 */
package com.lormevio.app.ui.activity

import app.coroutines.MiscUtils
import com.lormevio.app.libs.dialog.GlobalDialogManager
import events.CropData
import org.greenrobot.eventbus.EventBus

suspend fun sendCropResult(imageBytes: ByteArray?, pagerResult: ImageCropperActivity.CompressTask) {
    // With null bytes nothing is posted, but the dialog is still dismissed and the activity still
    // finishes.
    imageBytes?.let {
        EventBus.getDefault().post(
            CropData().apply {
                bytes = it
                title = pagerResult.title
            }
        )
    }
    MiscUtils.delay(500)
    GlobalDialogManager.getInstance().dismiss()
    MiscUtils.delay(100)
    pagerResult.activity.finish()
}
