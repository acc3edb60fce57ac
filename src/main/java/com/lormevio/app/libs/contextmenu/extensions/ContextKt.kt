/*
 * Builds the views for one menu entry. getImageWrapper makes a square, centered clickable
 * container that holds an icon from getItemImageButton. The two small helpers read colors and
 * whole-pixel dimensions from resources.
 */
package com.lormevio.app.libs.contextmenu.extensions

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.data.Choice
import app.util2.ViewHelper
import com.lormevio.app.R

fun Context.getImageWrapper(menuItem: Choice, onClick: (view: View) -> Unit) =
    LinearLayout(this).apply {
        val menuSize = resources.getDimension(R.dimen.context_menu_item_size).toInt()
        layoutParams = LinearLayout.LayoutParams(menuSize, menuSize)
        gravity = Gravity.CENTER
        // The choice name becomes the tag, and the click handler receives this container, so
        // callers can tell from view.tag which entry was pressed.
        tag = menuItem.name
        ViewHelper.setDebouncedClickListener(this) {
            onClick(this)
        }
        addView(getItemImageButton(menuItem))
        setBackgroundColor(getColorCompat(R.color.bg))
    }

fun Context.getItemImageButton(menuItem: Choice): ImageView
{
    return AppCompatImageView(this).apply {
        val padding = getDimension(R.dimen.padding)

        layoutParams = RelativeLayout.LayoutParams(
            ViewHelper.toDp(38),
            ViewHelper.toDp(38)
        )
        // The icon takes neither clicks nor focus, which leaves taps to the container's debounced
        // listener.
        isClickable = false
        isFocusable = false
        scaleType = ImageView.ScaleType.FIT_CENTER
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.TRANSPARENT)
        // An id of 0 means no icon: the image stays empty, but the tint is still applied.
        if (menuItem.id != 0) setImageResource(menuItem.id)
        ViewHelper.tintImage(this, 
            ContextCompat.getColor(
                context,
                R.color.itemColorPrimary
            )
        )
    }
}

fun Context.getColorCompat(color: Int) =
    ContextCompat.getColor(this, color)

/**
 * toInt truncates the pixel value, so 12.75 becomes 12.
 */
fun Context.getDimension(dimen: Int) = resources.getDimension(dimen).toInt()
