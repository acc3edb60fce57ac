package com.lormevio.app.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs, 0) {
    val configuration=resources.configuration
    // Measures with one spec for both sides (height in landscape, width otherwise) to stay square.
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // The unused spec is ignored, so a fixed height in portrait or a fixed width in landscape
        // has no effect.
        if(configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }else super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
