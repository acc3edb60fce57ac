/*
 * Handles a login result. On success it closes the dialog and, 500 ms later, posts l_2(host, 2) on
 * the main thread. On failure the dialog stays open and an error toast shows.
 */
package app.dialogs

import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.l_2
import androidx.fragment.app.FragmentActivity
import com.lormevio.app.libs.toast.FancyToast
import androidx.appcompat.app.AppCompatDialog

internal class LoginResultCallback(private val dialog: AppCompatDialog, private val host: FragmentActivity) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        if (success) {
            dialog.dismiss()
            Handler(Looper.getMainLooper()).postDelayed(
                l_2(host, 2),
                500L
            )
            return
        }
        // A null message falls back to a fixed error text.
        FancyToast.showToast(host, message?: "خطا!!", FancyToast.ERROR)
    }
}
