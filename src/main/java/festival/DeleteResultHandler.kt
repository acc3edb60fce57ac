/*
 * Handles the result of a delete request for a FestivalFragment. It first dismisses the shared
 * dialog. On success it shows a success toast, resets the fave icon to its inactive image and
 * state, and schedules a subtitle refresh. On failure it shows an error toast.
 */
package festival

import android.os.Handler
import android.os.Looper
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import app.ui.binding.FaveItemBinding2

class DeleteResultHandler(private val fragment: FestivalFragment) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        GlobalDialogManager.Companion.getInstance().dismiss()
        if (success) {
            FancyToast.showToast(fragment.getContext(), "\u067e\u0633\u0646\u062f \u062d\u0630\u0641 \u0634\u062f", FancyToast.SUCCESS)
            (fragment.binding as FaveItemBinding2?)?.faveIcon?.setImageResource(R.drawable.deactive2)
            (fragment.binding as FaveItemBinding2?)?.faveIcon?.setFave(false)

            // The main-looper handler runs DelayedActionRunnable action 0 after 200 ms, so the
            // subtitle reads the fave icon's rateCount after the icon has been reset.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DelayedActionRunnable(fragment, 0), 200L)
        } else {
            FancyToast.showToast(fragment.getContext(), "\u062e\u0637\u0627\u06cc\u06cc \u0628\u0647 \u0648\u062c\u0648\u062f \u0622\u0645\u062f\u0647 \u0627\u0633\u062a", FancyToast.ERROR)
        }
    }
}
