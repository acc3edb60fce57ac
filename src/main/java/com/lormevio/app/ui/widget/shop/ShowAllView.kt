/*
 * Inflates a show-all item layout and adds its root as this frame's only child. It finds the logo
 * and label by id, gives the label the shared regular typeface and plays an animated GIF in the
 * logo.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import androidx.viewbinding.ViewBindings
import app.util2.ViewHelper.regularTypeface

class ShowAllView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
) : FrameLayout(context, set, 0) {

    init {

        // Passing this as the root with attachToRoot false gives the inflated root FrameLayout
        // params; the next line then adds it by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.shop_item_show_all, this, false)
        addView(view)

        // a missing child fails with the resource name of its id
        val logoView = ViewBindings.findChildViewById(view, R.id.showall_logoView) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.showall_logoView))
        val showView = ViewBindings.findChildViewById(view, R.id.showall_texton) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.showall_texton))
        view as LinearLayout
        showView.typeface = regularTypeface
        // Glide.with(this) ties the GIF load to this view, and asGif makes Glide decode the
        // drawable as an animation.
        Glide.with(this).asGif().load(R.drawable.dorshia_icon).into(logoView)
    }
}
