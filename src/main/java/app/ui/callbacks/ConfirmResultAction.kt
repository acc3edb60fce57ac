/*
 * Handles a Boolean confirmation result for ConfirmCodeActivity: true closes it and opens
 * SetPatternActivity with from_pattern set, false shows an error toast.
 */
package app.ui.callbacks

import android.content.Intent

import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.ConfirmCodeActivity
import com.lormevio.app.ui.activity.SetPatternActivity

class ConfirmResultAction(val activity: ConfirmCodeActivity) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        // A null result throws here, so callers must pass true or false.
        if (p1!!) {
            activity.finish()
            activity.startActivity(Intent(activity, SetPatternActivity::class.java)
                    .putExtra("from_pattern", true))
        } else {
            FancyToast.showToast(activity, "خطا!", FancyToast.ERROR)
        }
    }
}
