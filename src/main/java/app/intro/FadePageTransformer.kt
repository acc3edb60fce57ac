/*
 * Fades each page by its distance from the center and shifts it against the swipe: at position 0.5
 * on a 1000-pixel page, alpha is 0.5 and translationX is -250.
 */
package app.intro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

object FadePageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        view.apply {
            alpha = 1f - abs(position)
            translationX = -position * (view.width / 2) //Half the normal speed

            visibility = View.VISIBLE
        }
    }

}
