/*
 * A touch-catching layer that holds a ToolbarMenuView and hides itself on any touch or the back
 * key. It takes focus at construction and always reports itself focused, so key events such as
 * back reach dispatchKeyEvent.
 */
package com.lormevio.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.lormevio.app.libs.contextmenu.ToolbarMenuView

class PopUpMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs, DEFAULT_FLAGS) {

    /**
     * Created here, added in init and exposed read-only through toolbarMenuView.
     */
    private val menuView: ToolbarMenuView = ToolbarMenuView(context)
    val toolbarMenuView: ToolbarMenuView get() = menuView

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    init {
        isFocusableInTouchMode = true
        isFocusable = true

        addView(
            menuView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        requestFocus()
    }

    fun dismiss() {
        // Hiding waits 100 ms. The view stays in the layout, so the next show finds it again.
        postDelayed(
            {
                visibility = GONE
                // The items go too, so the next show starts with an empty menu.
                menuView.removeItems()
            }, 100
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            // Returning true consumes the back key so the host does not also act on it.
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun isFocused(): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each touch event calls dismiss, so every event in a gesture posts its own delayed hide.
        // Returning true consumes the whole gesture.
        dismiss()
        return true
    }
}
