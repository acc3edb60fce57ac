package app.net.callback

import app.data2.IntentLauncher

/** A page of slider images: payload holds the URLs, target the page count. */
interface ApiCallback {
    fun onResult(success: Boolean, result: IntentLauncher?)
}
