/*
 * Callable action that hides the watermark for audio, or the cover view otherwise, each only if
 * present, then resumes playback.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.CustomExoPlayerView
import app.util2.ViewHelper

class PlayerControlsAction(
    private val playerView: CustomExoPlayerView
) : () -> Unit {
    override fun invoke() {
        if (playerView.isAudio) {
            playerView.watermark?.let { ViewHelper.hide(it) }
        } else {
            playerView.coverView?.let { ViewHelper.hide(it) }
        }
        playerView.resume()
    }
}
