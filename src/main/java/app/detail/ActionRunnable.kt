package app.detail

import app.ui.detail.RatingView
import com.lormevio.app.ui.widget.FaveImageView

/**
 * Shows the like count that faveView holds after a like (kind 2) or an unlike (kind 3) on the
 * rating view.
 */
class ActionRunnable(
    private val action: RatingView,
    private val faveView: FaveImageView,
    private val kind: Int
) : Runnable {
    override fun run() {
        action.setLikeCount(faveView.rateCount.toString())
    }
}
