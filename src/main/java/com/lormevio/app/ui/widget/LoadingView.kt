package com.lormevio.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.lormevio.app.R
import app.util2.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full-size overlay with a centred spinner. It consumes every touch so nothing beneath it reacts
 * while it is shown.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs, 0) {

    private val spinner: ImageView = ImageView(context).apply {
        isFocusable = false
        isClickable = false
    }

    init {
        isFocusableInTouchMode = true
        isFocusable = true

        // The same toDp(156) value is used for width and height, so the spinner stays square.
        val dp = ViewHelper.toDp(156)
        val params = LayoutParams(dp, dp)
        params.addRule(CENTER_IN_PARENT, TRUE)
        addView(spinner, params)
    }

    fun show() {
        errorView?.let { ViewHelper.hide(it) }
        ViewHelper.show(spinner)
        ViewHelper.show(this)
        val activity = ViewHelper.getFragmentActivity(this)

        // Builds the GIF request on the IO dispatcher, then binds it on the main thread
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val req = Glide.with(this@LoadingView)
                    .asGif()
                    .load(R.drawable.loading_1)

                // Glide's into() must be called on the main thread.
                withContext(Dispatchers.Main) {
                    req.into(spinner)
                }
            }
        }
    }

    fun hide() {
        ViewHelper.hide(this)
        spinner.background = null
        spinner.clearAnimation()
    }

    fun startLoading() = show()

    /** The content has arrived, so the overlay goes. */
    fun showContent() = hide()

    private var errorView: TextView? = null

    /** Stops the spinner and shows [message] in its place; [startLoading] brings the spinner back. */
    fun showError(message: String) {
        ViewHelper.show(this)
        ViewHelper.hide(spinner)
        val view = errorView ?: TextView(context).also {
            it.gravity = Gravity.CENTER
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.addRule(CENTER_IN_PARENT, TRUE)
            addView(it, params)
            errorView = it
        }
        view.text = message
        ViewHelper.show(view)
    }

    /**
     * Hiding on detach resets the overlay whenever it leaves the window, so hide() must also cope
     * with an already hidden view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // NOTE: Don't allow touch interactions to pass through this overlay
        return true
    }

    /**
     * Lint flags onTouchEvent overrides that never call performClick. Touches here are only
     * swallowed, so the warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // NOTE: Intentionally blocking all touches in this area
        return true
    }
}
