package app.dispatch2

import android.content.Context
import android.graphics.Typeface
import app.codec.StringCodec
import app.common.Preconditions
import app.common.ResultHolder
import app.player.CompositeTimeline
import app.player.ExoPlayerHandler
import app.player.PlayerHost
import app.queue.PlaybackQueue
import app.stream.StreamPlayer
import app.ui.detail.RatingView
import com.lormevio.app.ui.widget.FaveImageView
import java.io.ObjectOutputStream

/**
 * Runs one of several deferred actions; [kind] selects the action and
 * [first] / [second] carry its arguments.
 */
class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Runnable {

    /**
     * Each branch casts first and second to the types its kind expects. A mismatched pair fails
     * with ClassCastException when run, not when constructed.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val callback = first as FontManager.FontReadyCallback
                val typeface = second as Typeface
                callback.onFontReady(typeface)
            }
            1 -> {
                val owner = first as androidx.lifecycle.e_2
                val runnable = second as Runnable
                owner.c(runnable)
            }
            2 -> {
                val context = first as Context
                val data = second as String
                try {
                    // MODE_PRIVATE replaces any existing ptt.dat, so it holds only the latest
                    // encoded value. Errors are printed and swallowed, so the caller gets no
                    // signal.
                    val out = context.openFileOutput("ptt.dat", Context.MODE_PRIVATE)
                    val objectOut = ObjectOutputStream(out)
                    objectOut.write("".toByteArray())
                    objectOut.writeObject(StringCodec.encode(data))
                    objectOut.flush()
                    objectOut.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val ratingView = first as RatingView
                val faveImageView = second as FaveImageView
                ratingView.setLikeCount(faveImageView.rateCount.toString())
            }
            4 -> {
                val player = first as PlayerHost
                val updateInfo = second as ExoPlayerHandler.UpdateInfo

                // pendingCount counts updates not yet applied, and state is published only when it
                // reaches zero. For example, 3 pending minus an operator of 2 leaves 1, so nothing
                // is applied yet.
                player.pendingCount -= updateInfo.operator
                val count = player.pendingCount
                var positionDiscontinuity = false
                var discontinuityWitReason = false
                // unset position
                var position = -9223372036854775807L

                // These values are recorded on any update in the batch, so a seek seen early still
                // counts when the last update arrives.
                if (updateInfo.hasPlaybackInfo) {
                    player.pendingWindowIndex = updateInfo.windowIndex
                    player.waitingForSeek = true
                }
                if (updateInfo.hasPosition) {
                    player.pendingReason = updateInfo.playbackInfoPosition
                }
                if (count == 0) {
                    val timeline = updateInfo.playbackInfoUpdate.timelineInfo
                    // When the timeline changes from non-empty to empty, the pending target resets
                    // to window -1 at position 0.
                    if (!player.playbackInfo.timelineInfo.isEmpty() && timeline.isEmpty()) {
                        player.resetWindowIndex = -1
                        player.resetPositionUs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelineWindow = (timeline as CompositeTimeline).windows.asList()
                        // Windows are copied by index into playlistEntries, so both lists must
                        // have the same length. A mismatch throws before any entry changes.
                        Preconditions.checkArgument(timelineWindow.size == player.playlistEntries.size)

                        val windows = timelineWindow
                        for (i in windows.indices) {
                            player.playlistEntries[i].window = windows[i]
                        }
                    }

                    if (player.waitingForSeek) {
                        // A discontinuity is reported only after a seek, and only if the period or
                        // position differs from the current state.
                        positionDiscontinuity = updateInfo.playbackInfoUpdate.periodId != player.playbackInfo.periodId ||
                            updateInfo.playbackInfoUpdate.currentPosition != player.playbackInfo.positionUs
                        if (positionDiscontinuity) {
                            // Ad periods and empty timelines keep the raw position instead of
                            // resolving it against the timeline.
                            position = if (!timeline.isEmpty() && !updateInfo.playbackInfoUpdate.periodId.isAd()) {
                                player.resolvePosition(
                                    timeline,
                                    updateInfo.playbackInfoUpdate.periodId,
                                    updateInfo.playbackInfoUpdate.currentPosition
                                )
                            } else {
                                updateInfo.playbackInfoUpdate.currentPosition
                            }
                        }
                    }

                    // The flag is cleared on every applied batch, so the next batch starts without
                    // a stale seek.
                    player.waitingForSeek = false
                    player.applyPlaybackInfo(
                        updateInfo.playbackInfoUpdate,
                        1,
                        player.pendingReason,
                        discontinuityWitReason,
                        positionDiscontinuity,
                        player.pendingWindowIndex,
                        position,
                        -1
                    )
                }
            }
            5 -> {
                val listener = first as PlaybackQueue.PlaybackQueueListener
                val sortName = second as String
                listener.queue.load(sortName)
            }
            6 -> {
                val result = first as ResultHolder
                val callback = second as ResultHolder.ResultCallback
                callback.onResult(result.value)
            }
            else -> {
                val player = first as StreamPlayer.StreamPlayerListener
                val error = second as Exception
                player.player.onError(error)
            }
        }
    }
}
