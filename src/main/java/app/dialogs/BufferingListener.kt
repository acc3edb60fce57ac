/*
 * On every buffering update, pauses the owning player if the app is not in the foreground, the
 * owner is not playing, or the owner is marked paused. The percent value is ignored.
 */
package app.dialogs

import android.media.MediaPlayer
import com.lormevio.app.App

class BufferingListener(private val owner:AudioPlayer) : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int) {
        if (!App.isForeground || !owner.playing || owner.paused
        ) {
            owner.pause()
        }
    }

}
