/*
 * Three layers stack in the frame in the order init adds them, each drawing above the last: the
 * player view, then the cover with its poster and centred play icon, then the quality label in the
 * top start corner. play builds the ExoPlayer once and reuses it for later files, loading each one
 * paused. setResolution swaps the media of that same player. release drops the player, and the
 * next play builds a new one.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import app.data.Link
import app.ui.actions.PlayerControlsAction
import app.ui.actions.PlayerDialogLauncher
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Player of one video or audio file on ExoPlayer's StyledPlayerView. play prepares the file
 * under a cover showing the poster and a play button; tapping it (or resume) starts playback.
 * For audio the poster stays as artwork and only the play button goes. The controller's
 * fullscreen button moves the output into ExoplayerDialog.
 */
class CustomExoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var player: ExoPlayer? = null
        private set
    var playerView: StyledPlayerView? = StyledPlayerView(context)
        private set
    var coverView: FrameLayout? = FrameLayout(context)
        private set
    var watermark: ImageView? = ImageView(context)
        private set
    var isAudio = false
        private set

    private val posterView = ImageView(context)
    private val resolutionView = TextView(context)

    init {
        val density = resources.displayMetrics.density
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Each press of the fullscreen button hands this whole view to a new PlayerDialogLauncher.
        playerView?.setFullscreenButtonClickListener { PlayerDialogLauncher(this).invoke() }

        posterView.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView?.setBackgroundColor(Color.BLACK)
        coverView?.addView(posterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        watermark?.setImageResource(android.R.drawable.ic_media_play)
        val playSize = (56 * density).toInt()
        coverView?.addView(watermark, LayoutParams(playSize, playSize, Gravity.CENTER))
        // A tap on the cover passes this view to a new PlayerControlsAction.
        coverView?.setOnClickListener { PlayerControlsAction(this).invoke() }
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val padding = (8 * density).toInt()
        resolutionView.setTextColor(Color.WHITE)
        resolutionView.setPadding(padding, padding, padding, padding)
        resolutionView.visibility = View.GONE
        addView(resolutionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    fun play(url: String?, cover: String?, isAudio: Boolean) {
        this.isAudio = isAudio
        // The first call builds the player and attaches it to the player view; later calls reuse
        // it.
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            player = it
            playerView?.player = it
        }
        // A null url is loaded as an empty uri.
        exoPlayer.setMediaItem(MediaItem.fromUri(url ?: ""))
        // The file is prepared but not started, so playback waits for resume or a tap on the
        // cover.
        exoPlayer.playWhenReady = false
        exoPlayer.prepare()
        Glide.with(this).load(cover).into(posterView)
        // Each new file shows the cover and play icon again, even if an earlier file had hidden
        // them.
        coverView?.visibility = View.VISIBLE
        watermark?.visibility = View.VISIBLE
    }

    /**
     * Lists the other qualities of the same file; picking one continues from the same position.
     */
    fun setResolution(links: ArrayList<Link>) {
        // The label starts with the first link's name; with an empty list it is shown with no
        // text.
        resolutionView.text = links.firstOrNull()?.name
        resolutionView.visibility = View.VISIBLE
        resolutionView.setOnClickListener { anchor ->
            val menu = PopupMenu(context, anchor)
            // Each menu item's id is its index in links, which the click listener uses to find the
            // chosen link again.
            links.forEachIndexed { index, link -> menu.menu.add(0, index, index, link.name) }
            menu.setOnMenuItemClickListener { item ->
                val link = links[item.itemId]
                player?.let {
                    val position = it.currentPosition
                    val playing = it.playWhenReady
                    // The new quality starts at the old position. playWhenReady is read before the
                    // swap and restored after prepare, so a paused player stays paused.
                    it.setMediaItem(MediaItem.fromUri(link.url ?: ""), position)
                    it.prepare()
                    it.playWhenReady = playing
                }
                resolutionView.text = link.name
                true
            }
            menu.show()
        }
    }

    fun resume() {
        // This does nothing before play or after release.
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun release() {
        // The view is detached before the player is released, and the field is then cleared so the
        // next play builds a fresh player.
        playerView?.player = null
        player?.release()
        player = null
    }
}
