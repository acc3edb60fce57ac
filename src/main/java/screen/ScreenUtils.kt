package screen

import android.content.res.Resources
import app.util2.ViewHelper

object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /** Screen width less the standard 15dp gap on each side. */
    @JvmStatic
    fun getContentWidth(): Int = getScreenWidth() - 2 * ViewHelper.standardGap
}
