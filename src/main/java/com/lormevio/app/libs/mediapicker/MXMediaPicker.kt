package com.lormevio.app.libs.mediapicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract

/**
 * Builds the system picker intents for images and videos and reads the picked files back from the
 * result intent.
 */
class MXMediaPicker private constructor() {

    class Item(val uri: String)

    fun chooseImage(): Intent = choose("image/*")

    fun chooseVideo(): Intent = choose("video/*")

    /** The picked files that are not on a removable volume. */
    fun getFiles(data: Intent?): List<Uri>? = pickedUris(data)?.filterNot { isRemovable(it) }

    /** The picked files that are on a removable volume such as an SD card. */
    fun getRemovableFiles(data: Intent?): List<Uri>? = pickedUris(data)?.filter { isRemovable(it) }

    /** Null unless the pick succeeded and returned at least one file in its clip data. */
    fun getSelectedItems(resultCode: Int, data: Intent?): List<Item>? {
        if (resultCode != Activity.RESULT_OK) return null
        return pickedUris(data)?.map { Item(it.toString()) }?.takeIf { it.isNotEmpty() }
    }

    private fun choose(type: String) = Intent(Intent.ACTION_GET_CONTENT).apply {
        this.type = type
        addCategory(Intent.CATEGORY_OPENABLE)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    private fun pickedUris(data: Intent?): List<Uri>? {
        val clip = data?.clipData ?: return null
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
    }

    private fun isRemovable(uri: Uri): Boolean {
        if (uri.authority != EXTERNAL_STORAGE_AUTHORITY) return false
        val documentId = runCatching { DocumentsContract.getDocumentId(uri) }.getOrNull() ?: return false
        return !documentId.startsWith("primary:")
    }

    companion object {
        private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
        private val instance = MXMediaPicker()

        @JvmStatic
        fun getInstance() = instance
    }
}
