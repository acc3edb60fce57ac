/*
 * Handles the result of marking the fragment's content. It dismisses the global dialog, and on
 * success it shows a success toast, sets isFavorite and then refreshes the icon so the icon reads
 * the new state. On failure it shows only an error toast, and isFavorite stays unchanged.
 */
package app.detail

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast

internal class ResultToastLambda(
    private val fragment: ItemDetailFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        GlobalDialogManager.getInstance().dismiss()

        if (success) {

            FancyToast.showToast(
                fragment.activity,
                "محتوای شما نشان شد.",
                FancyToast.SUCCESS
            )

            fragment.isFavorite = true
            fragment.updateFavoriteIcon()

        } else {

            FancyToast.showToast(
                fragment.activity,
                "خطایی به وجود آمده است",
                FancyToast.ERROR
            )
        }
    }
}
