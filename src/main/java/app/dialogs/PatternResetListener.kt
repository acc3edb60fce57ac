package app.dialogs

import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.data2.UserProfile
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.ConfirmCodeActivity

/**
 * Answers the profile request of a forgotten pattern: the lock dialog closes and, for a signed-in
 * user, the code confirmation opens, which then leads to setting a new pattern.
 */
class PatternResetListener(
    private val dialog: Dialog,
    private val activity: FragmentActivity
) : (UserProfile?) -> Unit {
    override fun invoke(profile: UserProfile?) {
        dialog.dismiss()
        if (profile != null) {
            activity.startActivity(Intent(activity, ConfirmCodeActivity::class.java))
        } else {
            FancyToast.showToast(activity, "خطا!", FancyToast.ERROR)
        }
    }
}
