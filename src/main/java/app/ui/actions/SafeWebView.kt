/*
 * WebView whose constructor turns on JavaScript, DOM storage and wide viewport, turns off zoom and
 * installs a client that routes links to external apps. The companion object looks up a static
 * sConfigCallback field on android.webkit.BrowserFrame by reflection once. If that lookup fails,
 * the field stays null and destroy skips resetting it.
 */
package app.ui.actions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import java.lang.reflect.Field

@SuppressLint("PrivateApi")
class SafeWebView(context: Context) :
    WebView(context, null as AttributeSet?) {
    /**
     * Called by PageWebViewClient after each page finishes loading.
     */
    var pageLoadListener: () -> Unit = NoOpAction

    @SuppressLint("SetJavaScriptEnabled")
    @Synchronized
    override fun destroy() {
        // These calls run while the view is still live, because a WebView must not be used after
        // super.destroy.
        stopLoading()
        clearHistory()
        removeAllViews()
        try {
            // The null receiver works only because the field is static; any failure is printed and
            // destroy carries on.
            sConfigCallbackField?.apply {
                set(null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.destroy()
    }

    init {
        synchronized(this) {
            // The autofill opt-out exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO
            }
            isHorizontalScrollBarEnabled = true
            isVerticalScrollBarEnabled = true
            isScrollbarFadingEnabled = true
            webViewClient = PageWebViewClient(this)
        }
        synchronized(this) {
            settings.apply {
                allowContentAccess = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
                databaseEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                // Blocks HTTP subresources on HTTPS pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false
                loadsImagesAutomatically = true
                defaultFontSize = 15
                defaultFixedFontSize = 15
            }
        }
    }

    companion object {
        @JvmField
        var sConfigCallbackField: Field? = null

        init {
            try {
                sConfigCallbackField = Class.forName("android.webkit.BrowserFrame")
                    .getDeclaredField("sConfigCallback")
                sConfigCallbackField?.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Does nothing for a null uri; otherwise fires ACTION_VIEW in a new task, and if no app
         * handles it the exception is only printed.
         */
        @JvmStatic
        fun openExternalUri(webView: SafeWebView, uri: Uri?) {
            uri?.apply {
                try {
                    webView.context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            this
                        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
