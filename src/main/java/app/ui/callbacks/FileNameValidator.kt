/*
 * Checks a drawing name typed by the user. A valid name schedules ActionRunnable type 0 on the
 * main thread 500 ms later; an invalid one shows a warning toast.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.PaintActivity

class FileNameValidator(
    private val activity: PaintActivity
) : (String) -> Unit {

    override fun invoke(name: String) {
        when {
            name.isEmpty() -> {
                FancyToast.showToast(activity, "لطفا نام نقاشی را وارد کنید", FancyToast.WARNING)
            }

            // Any dot fails the check. For example, "cat.png" splits into two parts. The ".png"
            // extension is added later by ActionRunnable.
            name.split(".").size > 1 -> {
                FancyToast.showToast(activity, "لطفاً نام نقاشی صحیح را وارد کنید", FancyToast.WARNING)
            }

            else -> {
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(activity, name, 0), 500)
            }
        }
    }
}
