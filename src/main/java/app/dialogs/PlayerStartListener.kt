/*
 * Starts the player it was built with once MediaPlayer reports preparation done.
 */
package app.dialogs

import android.media.MediaPlayer

class PlayerStartListener(val player: MediaPlayer) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.start()
    }
}
