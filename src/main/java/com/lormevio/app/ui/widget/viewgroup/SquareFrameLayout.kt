package com.lormevio.app.ui.widget.viewgroup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val configuration=resources.configuration
    // Measures with one spec for both sides (height in landscape, width otherwise) to stay square.
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        if(configuration.orientation== Configuration.ORIENTATION_LANDSCAPE){
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        }else super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
