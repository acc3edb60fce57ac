/*
 * Function object returning a new DownloadPageView per call, for use as a lazy initializer.
 */
package app.ui.detail

import android.content.Context

class DownloadPageFactory(private val context: Context) : () -> DownloadPageView {

    override fun invoke(): DownloadPageView {
        return DownloadPageView(context)
    }

}
