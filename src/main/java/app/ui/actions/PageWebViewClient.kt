/*
 * Web view client for a SafeWebView that sends every navigation to an external app through
 * SafeWebView.openExternalUri instead of loading it in place. When a page finishes, it requests
 * black body text and then calls the owner's pageLoadListener.
 */
package app.ui.actions

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageWebViewClient(private val owner: SafeWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        SafeWebView.openExternalUri(owner, request?.url)
        // Returning true stops the WebView from loading the URL itself, in both overloads.
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        SafeWebView.openExternalUri(owner, Uri.parse(url))
        return true
    }


    override fun onPageFinished(webView: WebView, url: String) {
        webView.loadUrl("javascript:document.body.style.setProperty('color', 'black');")
        owner.pageLoadListener()
        super.onPageFinished(webView, url)
    }
}
