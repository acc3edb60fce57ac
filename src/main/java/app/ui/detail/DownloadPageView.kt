/*
 * Inflates the action container as a child of this layout and binds its progress button and
 * uninstall text, throwing at construction if either is absent; the two properties read them back
 * through the binding.
 */
package app.ui.detail

import android.animation.LayoutTransition
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevio.app.R
import com.lormevio.app.ui.widget.ProgressButton
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import app.ui.binding.LinearModeBinding
import androidx.viewbinding.ViewBindings

class DownloadPageView(context: Context) : LinearLayout(context, null, 0) {

    private var binding: LinearModeBinding? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.detail_action_container, this, false)
        addView(root)

        // Id of the first required child that is missing, if any
        var missingId = 2131362099
        // Lookups run in order and missingId moves on only after a hit, so the exception names the
        // first child not found.
        val button: ProgressButton? = ViewBindings.findChildViewById(root, 2131362099)
        if (button != null) {
            missingId = 2131362909
            val uninstallView: IrsansBoldTextView? = ViewBindings.findChildViewById(root, 2131362909)
            if (uninstallView != null) {
                binding = LinearModeBinding(root as LinearLayout, button, uninstallView, 0)

                // Animates changes such as children being shown, hidden, added or removed within
                // the bound layout.
                binding?.layout?.layoutTransition = LayoutTransition()
            }
        }
        if (binding == null) {
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    val progress: ProgressButton?
        get() = binding?.view as ProgressButton?

    val uninstallBtn: TextView?
        get() = binding?.text as IrsansBoldTextView?
}
