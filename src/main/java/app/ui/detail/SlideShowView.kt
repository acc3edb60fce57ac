/*
 * Framed card holding a horizontal slide list; the list is built with the view but added only once
 * attached, and setItems installs a fresh adapter each call.
 */
package app.ui.detail

import android.content.Context
import android.widget.FrameLayout
import com.lormevio.app.R
import com.lormevio.app.models.items.SlideItem
import com.lormevio.app.ui.widget.HorizontalRecyclerView
import app.adapter.PopupClickDispatcher
import app.adapter.SlideAdapter
import androidx.core.content.ContextCompat
import app.util2.ViewHelper
import java.util.ArrayList

class SlideShowView(context: Context) : FrameLayout(context, null, 0) {

    private val slider = HorizontalRecyclerView(context)

    private val sliderParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(ViewHelper.toDp(17), 0, ViewHelper.toDp(17), 0)
    }

    init {
        // Default params for this card; a parent's addView with explicit params, as
        // DetailPageView.addSections does, replaces them and drops these margins.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                ViewHelper.toDp(5),
                0,
                ViewHelper.toDp(5),
                ViewHelper.toDp(5)
            )
        }

        background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_item
        )

    }

    fun setItems(slideModel: ArrayList<SlideItem>) {
        // Passes this view and the list to the dispatcher, then loads the items into the adapter's
        // slides before it is set on the slider.
        val slideAdapter = SlideAdapter(PopupClickDispatcher(this, slideModel, 2))
        slideAdapter.slides.apply {
            clear()
            addAll(slideModel)
        }
        slideAdapter.notifyDataSetChanged()
        slider.adapter = slideAdapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred until after attachment; the parent check prevents re-adding the slider on a
        // later attach.
        post { if (slider.parent == null) addView(slider, sliderParams) }
    }

}
