/*
 * An edit text that switches to the shared regular typeface on creation, whether it is inflated
 * from XML or built in code.
 */
package com.lormevio.app.ui.widget.textbase

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.util2.ViewHelper

open class IrsansEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        typeface =  ViewHelper.regularTypeface
    }

}
