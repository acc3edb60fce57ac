/*
 * Plays one media item. It reads the "patch", "image" and "cover_name" extras, hands them to the
 * player, hides the player's fullscreen control and pauses the shared AudioPlayer while the screen
 * is open. The badge closes the screen and the overlay toggles orientation. onPause and onResume
 * pause and resume the player along with the activity. releaseResources releases the player,
 * restarts background audio only when App.isForeground is true, and then drops the binding.
 */
package com.lormevio.app.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import app.dialogs.AudioPlayer
import app.ui.base.BaseActivity
import app.ui.binding.PlayerContainerBinding
import app.util2.ViewHelper
import com.lormevio.app.App
import com.lormevio.app.R

class MediaPreviewActivity : BaseActivity() {
    var binding: PlayerContainerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PlayerContainerBinding.inflate(getLayoutInflater()).also { b ->
            setContentView(b.root)

            // App audio pauses during playback; releaseResources resumes it only while the app is in the
            // foreground.
            AudioPlayer.getInstance().pause()


            val patch = intent?.extras?.getString("patch")
            val poster = intent?.extras?.getString("image")
            val extras = intent?.extras?.getString("cover_name")
            // state is false only when cover_name is exactly "2". A missing extra is null, which
            // gives true.
            val state = extras != "2"
            b.player?.play(patch, poster, state)

            b.player?.resume()

            b.player?.playerView
                ?.findViewById<View>(R.id.exo_fullscreen)
                ?.let { ViewHelper.hide(it) }

            b.badge?.let {
                ViewHelper.setDebouncedClickListener(it) {
                    finish()
                }
            }

            b.overlay?.let {
                ViewHelper.setDebouncedClickListener(it) {
                    // switch between landscape and the default orientation
                    when (requestedOrientation) {
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

                        // Portrait switches to landscape. Any other orientation value matches no
                        // branch, so the click changes nothing.
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The safe call is needed because releaseResources may already have set binding to null.
        binding?.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding?.player?.resume()
    }

    override fun releaseResources() {
        // The player is released before binding is cleared, since after that it can no longer be
        // reached here.
        binding?.player?.release()
        if (App.isForeground)
            AudioPlayer.getInstance().play()
        binding = null
    }
}
