/*
 * WebViewClient for an ItemDetailWebView that forces black body text when a page finishes loading
 * and sends every link navigation to ItemDetailWebView.openUriExternally instead of loading it in
 * the view.
 */
package app.ui.detail

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lormevio.app.ui.widget.itempage.ItemDetailWebView

internal class ItemDetailWebViewClient(private val detailView: ItemDetailWebView) : WebViewClient() {
    override fun onPageFinished(webView: WebView, url: String) {
        // Runs a script on the loaded page that sets the body text color to black.
        webView.loadUrl("javascript:document.body.style.setProperty('color', 'black');")
        super.onPageFinished(webView, url)
    }

    /**
     * Returning true stops the WebView from loading the address itself; this overload serves newer
     * API levels and the String overload below serves older ones.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = run {
        ItemDetailWebView.openUriExternally(detailView, request?.url)
        true
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = run {
        ItemDetailWebView.openUriExternally(detailView, Uri.parse(url))
        true
    }
}
