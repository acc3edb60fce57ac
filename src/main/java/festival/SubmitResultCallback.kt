/*
 * Handles a Boolean outcome. The global dialog is always dismissed first. On true, it shows a
 * success toast, marks the binding's fave icon and flag, and schedules a delayed action; on false,
 * it shows an error toast.
 */
package festival

import android.os.Handler
import android.os.Looper
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import app.ui.binding.FaveItemBinding2 as FaveItemBinding

class SubmitResultCallback(val fragment: FestivalFragment) : (Boolean) -> Unit {
    override fun invoke(arg: Boolean){
        GlobalDialogManager.getInstance().dismiss()
        if (arg){
            FancyToast.showToast(fragment.context, "مطلب پسند شد.", FancyToast.SUCCESS);
            (fragment.binding as FaveItemBinding?)?.faveIcon?.setImageResource(R.drawable.ic_box_like2);
            (fragment.binding as FaveItemBinding?)?.faveIcon?.setFave(true);
            val handler: Handler = Handler(Looper.getMainLooper());
            // Posted to the main looper, so the action runs 200 ms later on the UI thread.
            handler.postDelayed(DelayedActionRunnable(fragment, 0), 200);
        }else{
            FancyToast.showToast(fragment.context, "خطایی به وجود آمده است", FancyToast.ERROR);
        }
    }
}
