/*
 * Draws a round swatch from three stacked image layers: an inset content layer, a circle overlay,
 * and a full-size border that stays hidden until an item is set. setColorItem fills the content
 * layer either with a solid oval from a color int or with an image loaded by Glide. Each branch
 * resets what the other branch set, so the two fills never show together.
 */
package app.ui.actions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.data.Slot
import enums.EnumUtils
import com.bumptech.glide.request.RequestOptions
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R

class ColorSwatchView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    private val colorImage: AppCompatImageView = AppCompatImageView(context)
    val borderImage: AppCompatImageView

    init {
        // The same inset goes on the swatch's own margins and on the content layer; the border
        // layer gets no margins.
        val imageSizePx = ViewHelper.toDp(5)
        borderImage = AppCompatImageView(context).apply {
            setBackgroundResource(R.drawable.border)
            ViewHelper.hide(this@apply)
        }
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        ).apply {
            setMargins(imageSizePx, imageSizePx, imageSizePx, imageSizePx)
        }
        addView(colorImage, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        ).apply {
            setMargins(imageSizePx, imageSizePx, imageSizePx, imageSizePx)
        })
        addView(AppCompatImageView(context).apply {
            setBackgroundResource(R.drawable.circle)
        })
        addView(borderImage, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }

    fun setColorItem(colorObject: Slot) {
        ViewHelper.show(borderImage)
        // index 0 means no type; the first type holds a color int, anything else is loaded as an image
        if (colorObject.index != 0 && EnumUtils.ordinal(colorObject.index) == 0) {
            val circle = GradientDrawable()
            circle.shape = GradientDrawable.OVAL
            // The value must be an Int on this path; any other type throws ClassCastException.
            circle.setColor(colorObject.value as Int)
            colorImage.background = circle
            // Clearing Glide stops an earlier image load from replacing the new color fill.
            Glide.with(colorImage).clear(colorImage)
        } else {
            // Removing the background keeps an earlier color oval from showing under the loaded
            // image.
            colorImage.background = null
            Glide.with(colorImage).load(colorObject.value).apply(RequestOptions())
                .into(colorImage)
        }
    }
}
