package app.dialogs

import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.l_2
import androidx.fragment.app.r_2
import com.lormevio.app.libs.toast.FancyToast
import e.AlertDialog

internal class LoginResultCallback(private val dialog: AlertDialog, private val host: r_2) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, message: String?) {
        // On success the dialog closes and a task runs on the main thread 500 ms later. On failure
        // the dialog stays open.
        if (success) {
            dialog.dismiss()
            Handler(Looper.getMainLooper()).postDelayed(
                l_2(host, 2),
                500L
            )
            return
        }
        FancyToast.showToast(host, message?: "خطا!!", FancyToast.ERROR)
    }
}
