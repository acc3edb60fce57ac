/*
 * Plays a playlist of audio sources through one MediaPlayer at a time, with a shared instance from
 * getInstance. playTrack tears down the old player and prepares a new one asynchronously, and
 * playNext advances the shared index, wrapping to 0, then restarts playback on an IO coroutine.
 * The playing and paused flags, plus App.isForeground, decide whether play resumes. They also
 * drive a 2-second polling timer that pauses playback when it should stop.
 */
package app.dialogs

import android.media.AudioAttributes
import android.media.MediaPlayer
import com.lormevio.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Timer
import java.util.TimerTask

class AudioPlayer() {
    var mediaPlayer: MediaPlayer?
    var playlist: java.util.ArrayList<String>? = null
    /**
     * Set by playTrack and play, and cleared by pause and before each stop in release and
     * playNext; playNext advances only while it is true.
     */
    var playing = false
    /**
     * Never assigned in this class; when true, play pauses instead of resuming and the polling
     * task keeps pausing.
     */
    var paused = false
    /**
     * Replaced in schedulePolling because a cancelled java.util.Timer cannot schedule new tasks.
     */
    var timer = Timer()
    var completionListener: CompletionListener?
    var bufferingListener: BufferingListener?

    init {
        // Created once and attached to every player that playTrack builds; after release they are
        // null, so later players get none.
        completionListener = CompletionListener(this)
        bufferingListener = BufferingListener(this)
        mediaPlayer = null
    }

    fun release() {
        try {
            playing = false
            stopPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            try {
                timer.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            completionListener = null
            bufferingListener = null
            playlist = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playNext() {
        try {
            if (playing) {
                // With three tracks and currentIndex 2, this gives 3, which wraps to 0 and replays
                // the first track.
                currentIndex++
                playlist?.let { list ->
                    if (currentIndex >= list.size) {
                        currentIndex = 0
                    }
                    // currentIndex is read inside the coroutine, so the track played is whatever
                    // the index holds when the coroutine runs.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            playing = false
                            stopPlayer()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            playTrack(list.get(currentIndex))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun play() {
        try {
            if (App.isForeground && !this.paused) {
                val m = mediaPlayer
                if (m != null && !m.isPlaying) {
                    playing = true
                    m.start()
                }
            } else {
                pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Every 2 seconds, pauses playback unless the app is in foreground, playing and not paused
    fun schedulePolling() {
        try {
            timer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (App.isForeground) {
                        if (playing) {
                            if (paused) {
                                pause()
                            }
                        } else {
                            pause()
                        }
                    } else {
                        pause()
                    }
                }
            }, 0, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playTrack(audioPlayer: String) {
        synchronized(this) {
            try {
                stopPlayer()
                val m = MediaPlayer()
                mediaPlayer = m
                m.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                m.setDataSource(audioPlayer)

                m.setOnCompletionListener(completionListener)
                m.setOnBufferingUpdateListener(bufferingListener)
                m.setOnPreparedListener(PlayerStartListener(m))
                // Returns at once, and PlayerStartListener starts playback when preparation ends,
                // so playing is already true before any sound.
                m.prepareAsync()
                playing = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopPlayer() {
        try {
            mediaPlayer?.let { m ->
                m.setOnCompletionListener(null)
                m.setOnBufferingUpdateListener(null)
                m.setOnPreparedListener(null)
                // stop can throw IllegalStateException, for example while the player is still
                // preparing; the inner catch lets release still run.
                try {
                    m.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                m.release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pause() {
        try {
            val m = mediaPlayer
            // A player that is still preparing reports that it is not playing, so it is left alone
            // and playing stays true.
            if (m != null && m.isPlaying) {
                m.pause()
                playing = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The JvmName keeps this property's getter from clashing on the JVM with getInstance().
         */
        @Volatile
        @get:JvmName("instanceOrNull") var instance: AudioPlayer? = null

        @Synchronized
        fun getInstance(): AudioPlayer {
            if (instance == null) {
                instance = AudioPlayer()
            }
            return instance!!
        }

        /**
         * Shared by all instances and read by PlayCurrentCoroutine.
         */
        var currentIndex = 0
    }
}
