package app.ui.actions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.a_2
import app.dispatch.PermissionRequester
import com.lormevio.app.ui.widget.GameWebView
import com.google.gson.internal.c_2
import compat.ThemeResources
import mainscope.ApplicationScope

class GameChromeClient(private val webView: GameWebView) :
    WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
        c_2.D(a_2.d(ApplicationScope.dispatcher), null, 0, {
            for (per in request.resources) {
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == per) {
                    if (ThemeResources.checkPermission(
                            webView.context,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        PermissionRequester.requestPermissions(
                            (webView.context as Activity), arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission_group.MICROPHONE,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS
                            ), 1
                        )
                    } else {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    }

                }
            }
        }, 3)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        return true
    }
}
