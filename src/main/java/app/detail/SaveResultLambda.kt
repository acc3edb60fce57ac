/*
 * Handles the result of favouriting. Whatever the outcome, it re-enables the fave view and
 * dismisses the global dialog. On success it shows a toast and turns the fave state on; on failure
 * it shows only an error toast.
 */
package app.detail

import android.os.Handler
import android.os.Looper
import app.ui.detail.RatingView
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.FaveImageView

internal class SaveResultLambda(
    private val faveView: FaveImageView,
    private val fragment: ItemDetailFragment,
    private val action: RatingView
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

        faveView.isClickable = true
        faveView.isFocusable = true

        GlobalDialogManager.getInstance().dismiss()

        if (success) {

            FancyToast.showToast(
                fragment.activity,
                "محتوای شما پسند شد.",
                FancyToast.SUCCESS
            )

            faveView.setFave(true)

            // The main-looper Handler runs ActionRunnable on the UI thread 200 ms later with code
            // 2; DeleteResultLambda passes 3 on its success path.
            Handler(Looper.getMainLooper()).postDelayed(
                ActionRunnable(action, faveView, 2),
                200
            )

        } else {

            FancyToast.showToast(
                fragment.activity,
                "خطایی به وجود آمده است",
                FancyToast.ERROR
            )
        }
    }
}
