/*
 * showToast builds a padded TextView with rounded corners, tints it by type and shows it as the
 * custom view of a short Toast. All sizes scale with the display density.
 */
package com.lormevio.app.libs.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/**
 * A short toast whose background colour tells the kind of message.
 */
object FancyToast {
    val SUCCESS = 1
    val WARNING = 2
    val ERROR = 3

    fun showToast(context: Context?, message: CharSequence?, type: Int) {
        // A null context shows nothing.
        context ?: return
        val density = context.resources.displayMetrics.density
        val textView = TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setPadding((16 * density).toInt(), (10 * density).toInt(), (16 * density).toInt(), (10 * density).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 8 * density
                setColor(
                    when (type) {
                        SUCCESS -> Color.parseColor("#388E3C")
                        WARNING -> Color.parseColor("#F57C00")
                        ERROR -> Color.parseColor("#D32F2F")
                        else -> Color.DKGRAY
                    }
                )
            }
        }
        // The Toast is built on the application context when there is one, and on the given
        // context otherwise.
        Toast(context.applicationContext ?: context).apply {
            duration = Toast.LENGTH_SHORT
            @Suppress("DEPRECATION")
            view = textView
            show()
        }
    }
}
