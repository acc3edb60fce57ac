package com.lormevio.app.ui.activity

import android.os.Bundle
import app.dialogs.AudioPlayer
import app.ui.base.BaseActivity
import app.ui.binding.GameWebBinding
import com.lormevio.app.App

class GameActivity : BaseActivity() {
    var binding: GameWebBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GameWebBinding.inflate(getLayoutInflater()).also { b ->
            setContentView(b.rootView)

            // Background audio pauses while the game is open; releaseResources resumes it only if the app
            // is still in the foreground.
            AudioPlayer.getInstance().pause()

            intent?.extras?.getString("link")?.let { link ->
                b.webView?.loadUrl(link)
            }
        }
    }

    override fun releaseResources() {
        binding?.webView?.destroy()
        if (App.isForeground)
            AudioPlayer.getInstance().play()
        binding = null
    }
}
