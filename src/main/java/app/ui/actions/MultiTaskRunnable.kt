package app.ui.actions

import app.ui.binding.FestivalDetailFragment
import app.util2.ViewHelper
import common.AppLogger
import stream.StreamPlayer
import playback.ExoPlaybackException
import playback.ExoPlayerHandler
import playback.PlayerEvent
import playback.PlayerEventHolder
import queue.PlaybackQueue
import sync.SyncToken
import messages.PlayerMessageQueue

class MultiTaskRunnable(private val target: Any, private val payload: Any, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = target as FestivalDetailFragment
                ViewHelper.loadStyledHtml(f.infoTxt, payload as String)
            }
            1 -> {
                val handler = target as ExoPlayerHandler
                val event = payload as PlayerEvent
                try {
                    handler.deliverMessage(event)
                } catch (e: ExoPlaybackException) {
                    AppLogger.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            2 -> {
                val l = target as PlaybackQueue.PlaybackQueueListener
                val tok = payload as SyncToken
                // acquire the token's lock so its latest state is visible
                synchronized(tok) {}
                l.queue.release(tok)
            }
            3 -> {
                val h = target as PlayerMessageQueue.MessageHolder
                val ho = payload as PlayerEventHolder
                h.run {
                    if (queue.state == 0 || this.registered) {
                        return@run
                    }
                    queue.holders.add(this.also {
                        handler = queue.createHandler(queue.looper!!, type, ho, false)
                    })

                }
            }
            else -> {
                val p = target as StreamPlayer.StreamPlayerListener
                val tok = payload as SyncToken
                // acquire the token's lock so its latest state is visible
                synchronized(tok) {}
                p.player.release(tok)
            }
        }
    }
}
