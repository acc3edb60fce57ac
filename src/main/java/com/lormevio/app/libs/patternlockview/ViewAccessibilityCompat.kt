package com.lormevio.app.libs.patternlockview

import android.view.View

object ViewAccessibilityCompat {
    @JvmStatic
    fun announceForAccessibility(view: View?, text: CharSequence?) {
        view?.announceForAccessibility(text)
    }
}
