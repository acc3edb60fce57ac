/*
 * A frame with a progress bar and a text label from an inflated layout. Its measured width is
 * capped at ViewHelper.toDp(250). The show and hide calls only toggle the bar through ViewHelper,
 * and the text setters pass straight to the label.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.FrameProgressBinding
import app.util2.ViewHelper

class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var binding: FrameProgressBinding? = null

    private val maxWidth = ViewHelper.toDp(250)

    init {
        binding = FrameProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showProgress() {
        binding?.progressBar?.let { ViewHelper.show(it) }
    }

    fun hideProgress() {
        binding?.progressBar?.let { ViewHelper.makeInvisible(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        // Cap the measured width at maxWidth
        val maxW = MeasureSpec.getSize(widthMeasureSpec)

        // The cap applies only when maxWidth is positive and the parent offers more, and the spec
        // mode is kept. For example, EXACTLY 1000 with maxWidth 600 becomes EXACTLY 600, while an
        // offer of 400 stays unchanged. UNSPECIFIED carries size 0, so no cap is applied then.
        if (1 <= maxWidth && maxWidth < maxW) {
            val modifiedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxWidth,
                MeasureSpec.getMode(widthMeasureSpec)
            )
            widthMeasureSpec = modifiedWidthMeasureSpec
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setProgressText(text: String?) {
        binding?.text?.setText(text)
    }

    fun setTextSize(textSize: Float) {
        // The size is taken in raw pixels, not sp.
        binding?.text?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTypeface(typeface: Typeface?) {
        binding?.text?.setTypeface(typeface)
    }
}
