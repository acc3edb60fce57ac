/*
 * When the media player finishes, tells the owning AudioPlayer to move on by calling playNext.
 */
package app.dialogs

import android.media.MediaPlayer

class CompletionListener(private val owner:AudioPlayer) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        owner.playNext()
    }

}
