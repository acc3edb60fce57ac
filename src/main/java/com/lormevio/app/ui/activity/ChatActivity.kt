/*
 * Loads a fixed chat page into the web view of a GameWebBinding. releaseResources tears the web
 * view down and then drops the binding.
 */
package com.lormevio.app.ui.activity

import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.binding.GameWebBinding

class ChatActivity : BaseActivity() {
    var binding: GameWebBinding? = null
    val url = "https://www.goftino.com/c/WIDGET_ID"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GameWebBinding.inflate(layoutInflater).apply {
            setContentView(rootView)
            webView?.loadUrl(url)
        }
    }

    override fun releaseResources() {
        // The web view is destroyed first, because once the next line runs it can no longer be
        // reached through binding.
        binding?.webView?.destroy()
        binding = null
    }
}
