/*
 * Builds a LinearLayout that inflates the list container layout into itself. It then creates the
 * binding by hand, looking up three child views and throwing at once if any of them is missing.
 */
package app.ui.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListContainerBinding
import com.lormevio.app.R
import androidx.viewbinding.ViewBindings

class ItemLayoutView2 (context: Context) : LinearLayout(context, null, 0) {

    var binding: ListContainerBinding

    init {
        // Passing attachToRoot false returns the inflated root itself, so it can be added as a
        // child here and later cast to LinearLayout for the binding.
        val layout: View = LayoutInflater.from(context).inflate(R.layout.list_container, this, false)
        addView(layout)
        // Initialize view & binding references
        val llMain: LinearLayout? =
            ViewBindings.findChildViewById(layout, R.id.ll_main) as LinearLayout?
        val iv: AppCompatImageView? =
            ViewBindings.findChildViewById(layout, R.id.iv) as AppCompatImageView?
        val rv: RecyclerView? =
            ViewBindings.findChildViewById(layout, R.id.rv) as RecyclerView?
        if (llMain == null || iv == null || rv == null) {
            // Reports the first missing id in the order ll_main, iv, rv. For example, if iv and rv
            // are both absent, the message names iv only.
            val missingId =
                if (llMain == null) R.id.ll_main else if (iv == null) R.id.iv else R.id.rv
            throw NullPointerException("Missing required view with ID: ".plus(layout.getResources().getResourceName(missingId)))
        }
        // The binding is built from the inflated root, not from this view, so the binding root is
        // one level below ItemLayoutView2.
        binding = ListContainerBinding(layout as LinearLayout, llMain, rv)
    }
}
