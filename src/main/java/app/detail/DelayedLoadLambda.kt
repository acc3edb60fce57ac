/*
 * After a 500 ms pause, binds the model's app if there is one; otherwise it binds the download
 * button for currentLink, when that is set.
 */
package app.detail

import app.coroutines.MiscUtils

@Suppress("DEPRECATION")
suspend fun ItemDetailFragment.delayedLoad() {
    MiscUtils.delay(500L)

    val app = itemModel?.app

    if (app != null) {
        bindAppItem(app)
    } else {
        //content just download
        currentLink?.let { bindDownloadButton(it, false) }
    }
}
