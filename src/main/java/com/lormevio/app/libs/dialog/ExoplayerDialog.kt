/*
 * Shows an ExoPlayer full screen in a non-cancelable dialog by moving its output from an existing
 * StyledPlayerView into the dialog's own player view, and moves it back when the dialog is
 * dismissed. show builds and styles the dialog window, then attaches a Player.Listener that passes
 * isPlaying's result to setScreenState. Closing by button or back key removes that listener,
 * requests portrait, waits a second and dismisses. The dismiss listener hands the player back to
 * the original view.
 */
package com.lormevio.app.libs.dialog

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.dialogs.AudioPlayer
import app.util2.ViewHelper
import com.lormevio.app.R
import app.ui.binding.DialogExoPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ExoplayerDialog {

    @SuppressLint("SourceLockedOrientationActivity")
    fun show(player: ExoPlayer?, oldPlayer: StyledPlayerView?) {

        if (player == null) return

        // Returns early when oldPlayer is null or has no FragmentActivity. That activity supplies
        // the lifecycleScope and orientation control used throughout.
        val context = (oldPlayer)?.let { ViewHelper.getFragmentActivity(it) } ?: return
        val dialog = AppCompatDialog(context, R.style.DialogStyle)

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        val binding = DialogExoPlayerBinding.inflate(context.layoutInflater)
        dialog.setContentView(binding.root)
        val fullScreenPlayer = binding.exoPlayer

        // Each lookup tolerates a layout without that id, so only the controls that exist are
        // hidden.
        fullScreenPlayer.findViewById<View>(R.id.exo_fullscreen)?.let { ViewHelper.hide(it) }
        fullScreenPlayer.findViewById<View>(R.id.exo_artwork_play)?.let { ViewHelper.hide(it) }
        fullScreenPlayer.findViewById<View>(R.id.exo_settings)?.let { ViewHelper.hide(it) }

        context.lifecycleScope.launch {
            StyledPlayerView.switchTargetView(player, oldPlayer, fullScreenPlayer)
        }

        val window = dialog.window
        val params = window?.attributes

        params?.gravity = Gravity.CENTER
        if (params != null) {
            // Clears only the blur-behind bit and keeps every other flag already set on the
            // window.
            params.flags = params.flags and (WindowManager.LayoutParams.FLAG_BLUR_BEHIND).inv()
        }
        window?.attributes = params
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The window is shown without focus and made focusable only after show, so the immersive
        // system UI flags below are in place before it takes focus.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        (window?.decorView)?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding.apply {

            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Ignores the callback argument and recomputes the state from playbackState
                    // and playWhenReady through isPlaying.
                    setScreenState(window, fullScreenPlayer, ExoplayerDialog.isPlaying(player))
                }
            }

            player.addListener(listener)

            context.lifecycleScope.launch {
                // The listener fires only on changes, so this call syncs the screen state once
                // playback has had 500 ms to start.
                delay(500)
                setScreenState(window, fullScreenPlayer, player.isPlaying)
            }

            ViewHelper.setDebouncedClickListener(closeBtn) {
                context.lifecycleScope.launch {
                    // Removing the listener first stops further setScreenState calls while the
                    // orientation and dismissal change.
                    player.removeListener(listener)
                    context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    delay(1000)
                    dialog.dismiss()
                }
            }

            dialog.setOnDismissListener {
                // Runs on every dismissal path, so the player always returns to oldPlayer.
                context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                StyledPlayerView.switchTargetView(player, fullScreenPlayer, oldPlayer)
            }

            dialog.setOnKeyListener { _, keyCode, key ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    context.lifecycleScope.launch {
                        player.removeListener(listener)
                        context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        delay(1000)
                        dialog.dismiss()
                    }
                    // Consumes the back key; every other key returns false and keeps its default
                    // handling.
                    return@setOnKeyListener true
                }
                false
            }

            dialog.show()
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

            context.lifecycleScope.launch {
                delay(1000)
                context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    internal fun isPlaying(player: ExoPlayer?): Boolean {
        val p = (player)?.playbackState

        // Example: STATE_READY or STATE_BUFFERING with playWhenReady true gives true. STATE_ENDED
        // gives false whatever playWhenReady is. A null player gives false through the
        // playWhenReady check.
        return !(p == Player.STATE_ENDED || p == Player.STATE_IDLE) && (player?.playWhenReady == true)
    }

    internal fun setScreenState(window: Window?, playerView: View, isPlaying: Boolean) {
        // Playing keeps the screen on through both the view and the window and pauses the shared
        // AudioPlayer. Not playing reverses all three.
        if (isPlaying) {
            playerView.keepScreenOn = true
            AudioPlayer.getInstance().pause()
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            playerView.keepScreenOn = false
            AudioPlayer.getInstance().play()
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
