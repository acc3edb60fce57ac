/*
 * A text view that applies the bold typeface with the bold style in both constructors, so inflated
 * and code-created instances look the same.
 */
package com.lormevio.app.ui.widget.textbase

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util2.ViewHelper

class IrsansBoldTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
    }

}
