/*
 * The switcher calls makeView for each child view it needs. Each call returns a new image view
 * that fills its FrameLayout parent and scales its image down to fit without enlarging it.
 */
package buyactions

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatImageView
import app.util2.ViewHelper
import com.lormevio.app.ui.widget.shop.BuyView

/** Makes the basket icons of the switcher, tinted with the buy view's text colour. */
class ImageSwitcherFactory(private val context: Context, private val buyView: BuyView) : ViewSwitcher.ViewFactory {
    override fun makeView(): View = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // buyView.textColor is read at the moment each view is made.
        ViewHelper.tintImage(this, buyView.textColor)
    }
}
