/*
 * Opens ExoplayerDialog with the player and player view held by the given CustomExoPlayerView.
 */
package app.ui.actions

import com.lormevio.app.libs.dialog.ExoplayerDialog
import com.lormevio.app.ui.widget.CustomExoPlayerView
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerDialogLauncher(private val playerView: CustomExoPlayerView) : () -> Unit {
    override fun invoke() {
        ExoplayerDialog.show(playerView.player, playerView.playerView)
    }
}
