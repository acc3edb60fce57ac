package app.media2

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.data.Media

/** Reads a picked file's display name and size into a Media. */
class MediaInfo {
    fun toMedia(resolver: ContentResolver, uri: Uri): Media {
        val media = Media()
        media.uri = uri
        resolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0 && cursor.moveToFirst()) media.title = cursor.getString(nameIndex)
        }
        // size in kilobytes, as the festival limits compare it
        media.duration = (resolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L) / 1024
        return media
    }
}
