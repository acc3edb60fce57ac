/*
 * Lets a fragment pick one file, either through the system document picker or the MXMediaPicker
 * image chooser, and hands it to a listener as Media. pickFiles and pickImage first check
 * read-storage permission, then store the listener and launch an intent through the shared
 * launcher. The launcher's callback turns the returned URI into Media with MediaInfo and the
 * activity's content resolver. The launcher is registered when this object is built, so it must be
 * built while the fragment is still allowed to register for results.
 */
package app.media2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.data.Media
import app.ui.base.BaseBindingFragment
import com.lormevio.app.libs.mediapicker.MXMediaPicker
import app.activity.StartActivityContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class MediaPickerLauncher(private val fragment: BaseBindingFragment<*>) {

    /**
     * Each pick call replaces this listener, so a result goes to whichever listener was set by the
     * latest pick; if it is null, results are dropped.
     */
    var onFileSelect: OnFileSelectListener? = null

    val launcher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(
            StartActivityContract(),
            ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A URI on the result intent is converted directly; results that are not
                    // RESULT_OK are ignored.
                    result.data?.data?.let { uri ->
                        val media =
                            MediaInfo().toMedia(fragment.requireActivity().contentResolver, uri)
                        onFileSelect?.onFileSelected(media)
                    } ?: run {
                        val files = MXMediaPicker.getInstance().getFiles(result.data)
                        files?.firstOrNull()?.let {
                            val media =
                                MediaInfo().toMedia(fragment.requireActivity().contentResolver, it)
                            onFileSelect?.onFileSelected(media)
                        }

                        val removable =
                            MXMediaPicker.getInstance().getRemovableFiles(result.data)
                        removable?.firstOrNull()?.let {
                            val media =
                                MediaInfo().toMedia(fragment.requireActivity().contentResolver, it)
                            onFileSelect?.onFileSelected(media)
                        }
                        return@ActivityResultCallback
                    }
                }
            }
        )

    interface OnFileSelectListener {
        fun onFileSelected(media: Media)
    }

    /**
     * Returns true only if already granted; otherwise it asks for the permission with request code
     * 1 and returns false, so the caller must pick again after the grant.
     */
    fun storagePermission(): Boolean {
        val permission = ContextCompat.checkSelfPermission(
            fragment.requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        ActivityCompat.requestPermissions(
            fragment.requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            1
        )

        return false
    }

    fun pickFiles(mimeType: String, mimeTypes: Array<String>?, listener: OnFileSelectListener) {
        if (storagePermission()) {
            onFileSelect = listener

            val intent = Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent.ACTION_OPEN_DOCUMENT
                } else {
                    Intent.ACTION_GET_CONTENT
                }
            ).apply {
                type = mimeType
                addCategory(Intent.CATEGORY_OPENABLE)
                // Single selection matches the callback, which reads just one URI.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                mimeTypes?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) }
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            launcher.launch(intent)
        }
    }

    fun pickImage(listener: OnFileSelectListener) {
        if (storagePermission()) {
            onFileSelect = listener

            // The chooser's result comes back through the same callback as pickFiles.
            val intent = MXMediaPicker.getInstance().chooseImage()
            launcher.launch(intent)
        }
    }

    /**
     * After this, the launcher can no longer launch.
     */
    fun unregister() {
        launcher.unregister()
    }
}
