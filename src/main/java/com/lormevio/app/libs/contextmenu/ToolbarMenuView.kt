/*
 * Builds a scrolling column of menu buttons. One vertical LinearLayout is the scroll view's only
 * child and is set up once in init. setItems appends one button per Choice to that column, and
 * removeItems empties it. Each button's size, tag and debounced click come from the
 * getImageWrapper extension.
 */
package com.lormevio.app.libs.contextmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.data.Choice
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.contextmenu.extensions.getImageWrapper

open class ToolbarMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
{

    private val wrapperButtons by lazy { LinearLayout(context) }

    init
    {
        setupScrollView()
        setupWrappers()
    }

    private fun setupWrappers()
    {
        with(wrapperButtons)
        {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The 10 dp padding goes on the scroll view itself, on all four sides, not into
                // the layout params being built.
                with(ViewHelper.toDp(10))
                {
                    this@ToolbarMenuView.setPadding(this, this, this, this)
                }
                addRule(RelativeLayout.ALIGN_PARENT_START)
            }
            orientation = LinearLayout.VERTICAL
            this@ToolbarMenuView.addView(this)
            background = ContextCompat.getDrawable(
                context,
                R.drawable.popup_menu_background
            )
        }
    }

    private fun setupScrollView()
    {
        // Stretches the button column to at least the visible height.
        isFillViewport = true
    }

    fun removeItems()
    {
        wrapperButtons.removeAllViews()
    }

    /**
     * Appends without clearing, so two calls without removeItems in between leave both sets of
     * buttons. An empty list adds nothing.
     */
    fun setItems(menuObjects: ArrayList<Choice>, onClick: (view: View) -> Unit)
    {
        menuObjects.forEach {
            wrapperButtons.addView(context.getImageWrapper(it, onClick))
        }
    }


}
