/*
 * Sends a name and the files chosen in FestivalFragment2 to FestivalApi.registerWithFile as one
 * multipart request. A non-cancelable progress dialog is shown first. The sizes of all files are
 * added into a TotalSizeHolder, so one ProgressPercentCallback can report combined progress to the
 * dialog's bar. The queued call is kept in an UploadCallHolder so the cancel button's
 * CancelJobAction can reach it. The result goes to RegisterResultCallback with the dialog,
 * activity and fragment.
 */
package festival

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import app.net.callback.FestivalApi
import app.ui.binding.FestivalBinding
import app.api.callbacks.ProgressPercentCallback
import app.api.callbacks.UploadCallHolder
import app.api.callbacks.UploadCallback
import client.ApiClientFactory
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.androidbootstrap.BootstrapProgressBar
import app.coroutines.MiscUtils
import app.dialogs.CancelJobAction
import app.dialogs.ProgressBarUpdater
import app.dialogs.RegisterResultCallback
import androidx.appcompat.app.AppCompatDialog
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import app.media.ProgressUriRequestBody
import app.upload.TotalSizeHolder
import app.util2.ViewHelper

// Registers the given name for the festival and uploads the selected files, showing progress in a dialog
class FestivalUploadTask(
    private val fragment: FestivalFragment2,
    private val name: String
) {
    /**
     * After a 500 ms delay, run returns quietly, with no dialog, if the binding, fileView, its
     * items or festivalInfo is missing.
     */
    suspend fun run() {
        MiscUtils.delay(500L)

        val binding = fragment.binding as FestivalBinding?
        val linearLayout = binding?.fileView ?: return
        val mediaItems = linearLayout.items ?: return
        val groupItem = fragment.festivalInfo ?: return
        val uniqueId: String = groupItem.uniqueId
        val description = (fragment.binding as FestivalBinding?)?.fileView?.description

        // This throws if the fragment is no longer attached to an activity.
        val activity = fragment.activity!!
        val dialog = AppCompatDialog(activity, R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_name_only_progress)
        // Back and outside taps cannot close the dialog, so only the cancel button or the result
        // callback ends it.
        dialog.setCancelable(false)

        val uploadHolder = UploadCallHolder()
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        val cancelBtn = dialog.findViewById<View?>(R.id.name_only_progress_dialog_negative_button)
        val progressMessage = dialog.findViewById<TextView?>(R.id.name_only_progress_dialog_message)
        progressMessage?.text = "در حال ثبت نام..."
        val progressText = dialog.findViewById<View?>(2131362902)
        if (progressText != null) {
            ViewHelper.makeInvisible(progressText)
        }
        val multiUpdater = dialog.findViewById<BootstrapProgressBar?>(R.id.registration_progress_bar)

        // The dialog appears before file sizes are read, so the user sees feedback during that
        // work.
        dialog.show()

        val callback = RegisterResultCallback(dialog, activity, fragment)
        val delegate = ProgressBarUpdater(multiUpdater)

        val festivalApi = ApiClientFactory.get().create(
            FestivalApi::class.java
        )

        val parts = ArrayList<MultipartBody.Part>()
        // The name, the optional description and uniqueId are sent as plain form fields, not
        // files.
        val description1 = name.toRequestBody("multipart/form-data".toMediaType())
        val description2 = if (description != null) {
            description.toRequestBody("multipart/form-data".toMediaType())
        } else {
            null
        }
        val uniqueId1 = uniqueId.toRequestBody("multipart/form-data".toMediaType())

        // Starts above zero so the progress ratio never divides by zero
        var totalSizeCalc = 0.01f
        // Items without a uri are skipped, and a file that cannot be opened adds 0. For files of
        // 1000 and 3000 bytes, the total is 4000.01.
        for (item in mediaItems) {
            val uri = item.uri ?: continue
            val ctx = App.context.get() as Context?
            val cr = ctx?.contentResolver
            // use closes each descriptor after its size is read.
            val size = cr?.openFileDescriptor(uri, "r")?.use { pfd -> pfd.statSize } ?: 0L
            totalSizeCalc += size.toFloat()
        }

        val totalSize = TotalSizeHolder()
        totalSize.size = totalSizeCalc

        // One shared holder and callback serve every part, so progress is measured against all
        // bytes combined rather than per file.
        val progressCallback = ProgressPercentCallback(delegate, totalSize)

        val ctx = App.context.get() as Context?
        val cr = ctx?.contentResolver!!

        for (item in mediaItems) {
            val uri = item.uri ?: continue
            val resolver =
                ProgressUriRequestBody(cr, uri, totalSize, progressCallback)
            // Every file goes under the same field name "files", with the item's title as its file
            // name.
            parts.add(MultipartBody.Part.createFormData("files", item.title, resolver))
        }

        val apiCall = festivalApi.registerWithFile(
            uniqueId1,
            description1,
            description2,
            parts
        )
        // The call is stored before it is queued, so cancel can reach it as soon as the button is
        // wired.
        uploadHolder.call = (apiCall)
        apiCall?.enqueue(UploadCallback(callback))

        if (cancelBtn != null) {
            // The button is wired only after the request is queued, and its clicks are debounced.
            ViewHelper.setDebouncedClickListener(cancelBtn, CancelJobAction(uploadHolder, dialog))
        }
    }
}
