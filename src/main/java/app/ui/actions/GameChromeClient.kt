/*
 * Chrome client for a GameWebView that answers page requests for microphone capture and takes over
 * file chooser requests. For each audio capture resource, it grants the resource if RECORD_AUDIO
 * is already held. Otherwise it asks the user for the permissions and denies the current request,
 * so the page has to ask again after the user agrees.
 */
package app.ui.actions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import androidx.core.app.ActivityCompat
import com.lormevio.app.ui.widget.GameWebView
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers

class GameChromeClient(private val webView: GameWebView) :
    WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
        // A new Main-dispatcher scope is made for each request, and it is not tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            // This loop neither grants nor denies resources other than audio capture.
            for (per in request.resources) {
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == per) {
                    if (ContextCompat.checkSelfPermission(
                            webView.context,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Casting the context to Activity throws if the view was built with a
                        // non-Activity context; request code 1 is the code the permission result
                        // will carry.
                        ActivityCompat.requestPermissions(
                            (webView.context as Activity), arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS
                            ), 1
                        )
                        request.deny()
                    } else {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    }

                }
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning true claims the request, so WebView shows no chooser of its own.
        return true
    }
}
