/*
 * Loads typefaces from the app's fonts/ assets and keeps them by name in a synchronized Hashtable,
 * so each font is created once.
 */
package app.util2

import android.graphics.Typeface
import com.lormevio.app.App
import java.util.Hashtable
import kotlin.jvm.JvmStatic

object FontCache {

    private val cache = Hashtable<String, Typeface?>()

    @JvmStatic
    fun getTypeface(typefaceName: String): Typeface? {
        var tf = cache[typefaceName]
        if (tf == null) {
            try {
                val path = "fonts/$typefaceName"
                tf = Typeface.createFromAsset(
                    App.context.get()?.assets,
                    path
                )
                cache[typefaceName] = tf
            } catch (ignored: Exception) {
            }
        }
        // Null when loading failed; a failed name is not cached, so every later call tries the
        // asset again.
        return tf
    }
}
