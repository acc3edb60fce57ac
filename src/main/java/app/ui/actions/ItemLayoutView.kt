/*
 * Inflates the icon_text layout as this layout's only child and binds its image and text views
 * into an IconTextBinding, throwing during construction if either view is missing.
 */
package app.ui.actions

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.IconTextBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import androidx.viewbinding.ViewBindings

class ItemLayoutView(context: Context) : LinearLayout(context, null, 0) {
    /**
     * Assigned only on the success path in init, so every constructed instance has it set.
     */
    lateinit var binding: IconTextBinding

    init {
        // attachToRoot is false, so the view is added explicitly on the next line.
        val v = LayoutInflater.from(context).inflate(R.layout.icon_text, this, false)
        addView(v)
        val imgLeft = ViewBindings.findChildViewById(v, R.id.imgLeft) as AppCompatImageView?
        val text = imgLeft?.let { ViewBindings.findChildViewById(v, R.id.text) as AppCompatTextView? }
        if (imgLeft != null && text != null) {
            this.binding = IconTextBinding(v as LinearLayout, imgLeft, text)
            text.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        } else {
            // Names the ID that is absent: text when imgLeft was found, otherwise imgLeft.
            throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(if(imgLeft != null) R.id.text else R.id.imgLeft)}")
        }
    }
}
