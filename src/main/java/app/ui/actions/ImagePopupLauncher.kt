/*
 * Opens the stored image URL in an image popup as a one-item list starting at index 0, shown from
 * the festival view's host activity.
 */
package app.ui.actions

import app.util2.ViewHelper
import com.lormevio.app.libs.imagepopup.ImagePopup
import com.lormevio.app.ui.widget.FestivalInfoView

class ImagePopupLauncher(private val festivalView: FestivalInfoView, private val imageUrl: String) : () -> Unit {
    override fun invoke() {
        ImagePopup.showPopupList(
            ViewHelper.getFragmentActivity(festivalView),
            arrayListOf(imageUrl), 0
        )
    }
}
