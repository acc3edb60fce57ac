/*
 * Scales and shifts ViewPager2 pages by their offset from the centre, so the centred page stays
 * largest and on top while neighbours shrink and are pulled inward.
 */
package app.ui.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util2.ViewHelper.toDp as dpToPx
import kotlin.math.abs
import kotlin.math.max

class DepthPageTransformer : ViewPager2.PageTransformer {

    val minScale = 0.85f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = 0f
        page.elevation = -abs(position)
        val scaleFactor = max(1 - abs(position * 0.5f), 0.5f)
        // At position 0.5 this gives 0.9; at 1 it would be 0.8, so it is held at minScale 0.85.
        val scaleFactor2 = max(1 - abs(0.2f * position), minScale)
        page.scaleX = scaleFactor2
        page.scaleY = scaleFactor2

        page.translationX = (dpToPx(pageWidth.toInt() / 2) * position) + (1 - scaleFactor2) * (if (position > 0) -page.width else page.width)
    }


}
