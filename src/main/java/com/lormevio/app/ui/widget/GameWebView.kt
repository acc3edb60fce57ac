/*
 * A WebView that is transparent, with no scrollbars, zoom or autofill, and with JavaScript, DOM
 * storage and database storage on and caching off. It uses GameChromeClient and a plain
 * WebViewClient. loadUrl ignores blank input and passes the trimmed URL through
 * CoroutineUtils.resolveUrl before loading. destroy stops and clears the view, nulls a static
 * field found once by reflection in the companion, then calls the platform destroy.
 */
package com.lormevio.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.internal.CoroutineUtils
import app.ui.actions.GameChromeClient
import android.webkit.WebViewClient
import java.lang.reflect.Field

@SuppressLint("PrivateApi")
class GameWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        synchronized(this) {
            drawingCacheBackgroundColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= 26) importantForAutofill =
                IMPORTANT_FOR_AUTOFILL_NO
            background = null
            rootView?.background = null
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isScrollbarFadingEnabled = true

            webChromeClient = GameChromeClient(this)
            // A plain WebViewClient makes link navigation load inside this view instead of being
            // handed to another app.
            webViewClient = WebViewClient()
        }

        synchronized(this) {
            val webSettings = settings
            webSettings.allowContentAccess = true
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.allowFileAccess = true
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.mediaPlaybackRequiresUserGesture = false
            webSettings.databaseEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = false
            webSettings.domStorageEnabled = true
            webSettings.setGeolocationDatabasePath(context.filesDir.toString())
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webSettings.setSupportZoom(false)
            webSettings.builtInZoomControls = false
            webSettings.displayZoomControls = false
            webSettings.loadsImagesAutomatically = true
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            // Every load goes to the network and ignores cached copies.
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.defaultFontSize = 15
            webSettings.defaultFixedFontSize = 15
        }
    }

    @Synchronized
    override fun loadUrl(url: String) {
        // The trim drops leading and trailing spaces and control characters, so a URL of only
        // whitespace loads nothing.
        if (url.trim { it <= ' ' }.isEmpty()) return
        super.loadUrl(CoroutineUtils.resolveUrl(url.trim { it <= ' ' }))
    }

    @Synchronized
    override fun destroy() {
        // Loading is stopped and the view paused and cleared, and child views are detached, all
        // before the platform destroy at the end.
        stopLoading()
        onPause()
        clearHistory()
        visibility = GONE
        removeAllViews()
        this.destroyDrawingCache()
        try { // try to destroy webview call backs
            // A static field is set with a null receiver; when the lookup failed the field is null
            // and nothing is set.
            sConfigCallbackField?.set(null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.destroy()
    }

    companion object {
        /**
         * Looked up once per process. Any failure, such as the class or field being absent, is
         * printed and leaves this null.
         */
        val sConfigCallbackField: Field? = try {
            val frameLoaderClassName = "android.webkit.BrowserFrame"
            val sConfigCallbackName = "sConfigCallback"
            val frameLoaderClass = Class.forName(frameLoaderClassName)
            val sConfigCallback = frameLoaderClass.getDeclaredField(sConfigCallbackName)
            sConfigCallback?.apply {
                isAccessible = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
