/*
 * Handles the result of removing a favourite. It dismisses the global dialog and then shows either
 * a success or an error toast. On success it also clears the fave state and, 200 ms later, runs
 * ActionRunnable with code 3 on the main thread.
 */
package app.detail

import android.os.Handler
import android.os.Looper
import app.ui.detail.RatingView
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.FaveImageView

internal class DeleteResultLambda(
    private val faveView: FaveImageView,
    private val fragment: ItemDetailFragment,
    private val action: RatingView
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

        // The view is re-enabled on both outcomes, so after a failure the user can tap it again.
        faveView.isClickable = true
        faveView.isFocusable = true

        GlobalDialogManager.getInstance().dismiss()

        if (success) {

            FancyToast.showToast(
                fragment.activity,
                "پسند حذف شد.",
                FancyToast.SUCCESS
            )

            faveView.setFave(false)

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(

                ActionRunnable(action, faveView, 3),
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
