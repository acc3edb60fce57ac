/*
 * Shows a full-screen dialog with a title and an HTML detail page, and for one type an agree
 * button. Builder gathers the activity (held weakly), type, title, detail and confirm callback,
 * and build passes them to the private constructor. show inflates the layout, sets up the window
 * and shows it, then after a short delay setupDetail adds the web view and wires the buttons. The
 * activity must still exist both at show and when the delayed setup runs, because both read it
 * with !!.
 */
package com.lormevio.app.libs.dialog.service

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ProgressCardBinding
import com.lormevio.app.R
import com.lormevio.app.ui.widget.itempage.ItemDetailWebView
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.ViewHelper
import app.ui.actions.SafeWebView
import java.lang.ref.WeakReference

class ServiceRulesDialog private constructor(private val builder: Builder) {

    enum class DialogType {
        DETAIL, // Shows the detail only.
        RULE    // Shows the detail with an agree button.
    }

    class Builder {
        /**
         * activity and type are lateinit, so show fails if activity() was never called, and
         * setupDetail fails if type() was never called.
         */
        lateinit var activity: WeakReference<FragmentActivity>
        lateinit var type: DialogType
        var detail: String? = null
        var title: String? = null
        var confirmClickListener: (() -> Unit) = {}

        /**
         * A null activity still gets wrapped, and show then throws on its !! read.
         */
        fun activity(activity: FragmentActivity?) = apply { this.activity = WeakReference(activity) }
        fun type(type: DialogType) = apply { this.type = type }
        fun detail(detail: String?) = apply { this.detail = detail }
        fun title(title: String?) = apply { this.title = title }
        fun click(listener: (() -> Unit)) = apply { this.confirmClickListener = listener }
        fun build() = ServiceRulesDialog(this)
    }

    fun show() {
        val activity = builder.activity.get()!!
        // Window features must be requested before setContentView, which runs a few lines below.
        val dialog = AppCompatDialog(activity, R.style.ClassicDialogStyle).apply {
            requestWindowFeature(1)
        }

        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_detail, null, false)
        val binding = ProgressCardBinding.bind(dialogView)
        binding.titleView.text = builder.title
        dialog.setContentView(dialogView)

        dialog.window?.apply {
            val layoutParams: WindowManager.LayoutParams? = attributes
            layoutParams?.gravity = Gravity.CENTER
            // Only the blur-behind bit is cleared, and every other flag is kept.
            layoutParams?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv() }
            attributes = layoutParams
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Not focusable while showing, so the system bars stay hidden
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        dialog.show()

        // Once the dialog is shown, focusability comes back so the buttons and web view can take
        // input.
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        ViewHelper.setDebouncedClickListener(binding.closeBtn) {
            // The frame has the web view as its first child only after setupDetail has run; before
            // that the cast gives null and close only dismisses.
            val webView = binding.frameLayout.getChildAt(0) as? ItemDetailWebView
            webView?.destroy()
            dialog.dismiss()
        }

        // Load the detail shortly after the dialog is shown
        val scope = activity.lifecycleScope
        scope.launch {
            delay(500)
            // If the dialog is dismissed during the 500 ms wait, no web view is ever created.
            if (dialog.isShowing) setupDetail(binding, dialog)
        }
    }

    private fun setupDetail(container: ProgressCardBinding, dialog: AppCompatDialog) {
        val activity = builder.activity.get()!!

        val itemWebView = SafeWebView(activity)

        // With a null detail nothing loads and no page listener is set, so the progress bar is
        // never hidden.
        builder.detail?.let { data ->
            ViewHelper.loadStyledHtml(itemWebView, data)
            itemWebView.pageLoadListener = {
                activity.lifecycleScope.launch {
                    // The progress bar stays up for 3000 ms after the page reports it has loaded.
                    delay(3000)
                    ViewHelper.hide(container.progressBar)
                }
            }
        }

        container.frameLayout.addView(
            itemWebView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // DETAIL hides the agree button. RULE shows it, and a click dismisses the dialog before
        // running the confirm callback.
        when (builder.type) {
            DialogType.DETAIL -> {
                ViewHelper.hide(container.agreeBtn)
            }
            DialogType.RULE -> {
                container.agreeBtn.apply {
                    ViewHelper.show(this)
                    ViewHelper.setDebouncedClickListener(this) {
                        dialog.dismiss()
                        builder.confirmClickListener()
                    }
                }
            }
        }

        // The web view is destroyed on every dismissal, including the one from the agree button.
        dialog.setOnDismissListener {
            itemWebView.destroy()
        }
    }

}
