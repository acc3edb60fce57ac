/*
 * A small badge text view: 9sp centered white text in the shared regular typeface, drawn over a
 * badge drawable background. setNumber keeps the stored count and the shown text in step.
 */
package com.lormevio.app.ui.widget.viewgroup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.lormevio.app.R
import androidx.core.content.ContextCompat
import app.util2.ViewHelper

class BadgeTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var badgeNumber: Int = 0
        private set

    init {
        typeface = ViewHelper.regularTypeface
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
        gravity =  Gravity.CENTER
        setTextColor(Color.WHITE)
        background = ContextCompat.getDrawable(this.context, R.drawable.badge_back)
    }

    /**
     * Stores the number and shows it as plain digits. Zero and negative values are displayed
     * exactly as given.
     */
    fun setNumber(number: Int) {
        badgeNumber = number
        text = number.toString()
    }

}
