package com.lormevio.app.utils.storage

import android.content.Context
import androidx.core.content.FileProvider
import java.lang.ref.WeakReference

/** The app's FileProvider (authority "<package>.provider"); it keeps its context for callers. */
class AppFileProvider : FileProvider() {

    override fun onCreate(): Boolean {
        contextRef = WeakReference(context)
        return super.onCreate()
    }

    companion object {
        @JvmStatic
        var contextRef: WeakReference<Context?> = WeakReference(null)
    }
}
