/*
 * Classifies a file by the lowercased text after its last dot, or an address by its scheme prefix;
 * a null name answers false in every check.
 */
package app.files

import java.util.Locale

/** File-kind checks by name or address. */
object BundleUtils {

    /**
     * A name with no dot yields "", which matches no set. For example "Clip.MP4" gives "mp4" and
     * "archive.tar.gz" gives "gz".
     */
    private fun String?.extension(): String =
        this?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) ?: ""

    @JvmStatic
    fun isHttpUrl(name: String?): Boolean =
        name != null && (name.startsWith("http://", true) || name.startsWith("https://", true))

    @JvmStatic
    fun isContentUri(name: String?): Boolean = name != null && name.startsWith("content://")

    @JvmStatic
    fun isImage(name: String?): Boolean =
        name.extension() in setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    @JvmStatic
    fun isVideo(name: String?): Boolean =
        name.extension() in setOf("mp4", "3gp", "mkv", "webm", "avi", "mov")

    @JvmStatic
    fun isAudio(name: String?): Boolean =
        name.extension() in setOf("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr")

    @JvmStatic
    fun isPdf(name: String?): Boolean = name.extension() == "pdf"

    @JvmStatic
    fun isPresentation(name: String?): Boolean = name.extension() in setOf("ppt", "pptx")

    @JvmStatic
    fun isSpreadsheet(name: String?): Boolean = name.extension() in setOf("xls", "xlsx")

    @JvmStatic
    fun isDocument(name: String?): Boolean = name.extension() in setOf("doc", "docx")
}
