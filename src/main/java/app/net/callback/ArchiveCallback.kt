package app.net.callback

import app.data2.ValueEncoder

/** The reply of a static page: its title and text, or success = false. */
interface ArchiveCallback {
    fun onResult(success: Boolean, data: ValueEncoder?)
}
