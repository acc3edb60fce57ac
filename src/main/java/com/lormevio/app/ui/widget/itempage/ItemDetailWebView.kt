/*
 * A WebView set up to render item detail HTML. It has scrollbars off, JavaScript and DOM storage
 * on, no zoom, no mixed content and 15-point default fonts. Link handling goes to
 * ItemDetailWebViewClient, which receives this view. The companion looks up a hidden static field
 * once, through reflection. destroy clears that field before the normal teardown.
 * openUriExternally passes a URI to whatever activity handles ACTION_VIEW.
 */
package com.lormevio.app.ui.widget.itempage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

import app.ui.detail.ItemDetailWebViewClient

import java.lang.reflect.Field

@SuppressLint("PrivateApi")
internal class ItemDetailWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    @Synchronized
    override fun destroy() {
        stopLoading()
        clearHistory()
        removeAllViews()
        try {
            if (browserConfigCallback != null) {
                // The field is static, so it is set with a null receiver; any reflection error is
                // printed and teardown goes on.
                browserConfigCallback!![null] = null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The parent destroy runs last, after loading has stopped and the child views and history
        // are cleared.
        super.destroy()
    }

    companion object {
        /**
         * Stays null when the hidden class or field cannot be found, and destroy then skips
         * clearing it.
         */
        var browserConfigCallback: Field? = null

        @JvmStatic
        fun openUriExternally(param: ItemDetailWebView, uri: Uri?) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets the view's context start an activity even if it is
                // not an Activity; a null uri does nothing.
                uri?.let { param.context?.startActivity(
                    Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ) }
            } catch (e: java.lang.Exception) {
                // Failures such as no activity handling the URI are printed instead of being
                // thrown.
                e.printStackTrace()
            }
        }

        init {
            try {
                // Runs once, when the companion is first used; setting isAccessible is needed
                // before a private field can be written.
                browserConfigCallback =
                    Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback")
                browserConfigCallback?.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        synchronized(this) {
            // setImportantForAutofill exists only from API 26, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 26) {
                setImportantForAutofill(2)
            }
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isScrollbarFadingEnabled = true
            webViewClient = ItemDetailWebViewClient(this)
        }
        synchronized(this) {
            this.settings.setAllowContentAccess(true)
            settings.setJavaScriptEnabled(true)
            settings.setJavaScriptCanOpenWindowsAutomatically(true)
            settings.setMediaPlaybackRequiresUserGesture(false)
            settings.setDatabaseEnabled(true)
            settings.setLoadWithOverviewMode(true)
            settings.setUseWideViewPort(true)
            settings.setDomStorageEnabled(true)
            // Insecure content is never loaded into secure pages, even though JavaScript and
            // storage are enabled above.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            settings.setSupportZoom(false)
            settings.setBuiltInZoomControls(false)
            settings.setDisplayZoomControls(false)
            settings.setLoadsImagesAutomatically(true)
            settings.setDefaultFontSize(15)
            settings.setDefaultFixedFontSize(15)
        }
    }
}
