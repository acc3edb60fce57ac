/*
 * A text view that draws its text with a strike-through line, added on top of whatever paint flags
 * the view already has.
 */
package com.lormevio.app.ui.widget.textbase

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrikeThTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

}
