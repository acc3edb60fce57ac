/*
 * An AppCompatImageView that forces a square by passing one measure spec for both dimensions. It
 * picks the side from the configuration reference taken when the view is constructed.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    val configuration=resources.configuration
    // Measures with one spec for both sides (height in landscape, width otherwise) to stay square.
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // For example, in portrait an exact width spec of 120 px is used for both passes, giving a
        // 120 by 120 view.
        if(configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }else super.onMeasure(widthMeasureSpec,widthMeasureSpec)
    }
}
