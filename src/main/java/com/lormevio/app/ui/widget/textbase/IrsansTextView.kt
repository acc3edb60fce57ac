/*
 * An open base text view that applies the shared regular typeface in every constructor: code
 * creation, XML inflation and a custom default style attribute. Subclasses inherit this font.
 */
package com.lormevio.app.ui.widget.textbase

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util2.ViewHelper

open class IrsansTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        typeface =  ViewHelper.regularTypeface
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface =  ViewHelper.regularTypeface
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        typeface =  ViewHelper.regularTypeface
    }
}
