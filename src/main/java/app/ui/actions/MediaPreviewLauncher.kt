/*
 * Starts MediaPreviewActivity in a new task from the festival view's host activity, passing the
 * stored patch and image strings and a fixed cover_name extra of "2".
 */
package app.ui.actions

import android.content.Intent
import app.util2.ViewHelper
import com.lormevio.app.ui.activity.MediaPreviewActivity
import com.lormevio.app.ui.widget.FestivalInfoView

class MediaPreviewLauncher(private val festivalView: FestivalInfoView, private val patch: String, private val image: String) :
    () -> Unit {
    override fun invoke() {
        festivalView.run {
            ViewHelper.getFragmentActivity(this).startActivity(
                Intent(
                    festivalView.context, MediaPreviewActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("patch", patch)
                    .putExtra("image", image).putExtra("cover_name", "2")
            )
        }
    }
}
