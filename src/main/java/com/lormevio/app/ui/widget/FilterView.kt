/*
 * Collapsible filter panel: a header row with icon and title, and a footer holding a RecyclerView
 * of FilterItem entries. init inflates the layout and wires up the header and the layout
 * transitions. setup fills the header, setContentItems installs the adapter, and getSelectedItems
 * reads back the locked items as an id list. expand and collapse toggle the footer's visibility
 * and keep the expended flag in step, which the expanded property reports.
 */
package com.lormevio.app.ui.widget

import app.adapter.FilterAdapter
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import com.lormevio.app.models.items.FilterItem
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.viewbinding.ViewBindings
import app.ui.binding.FilterBinding
import app.util2.ViewHelper
import app.ui.callbacks.ClickActionListener
import app.data2.CounterInfo

class FilterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val VIEW_TYPE_1 = 0
    }

    private var binding: FilterBinding? = null
    var viewListener: FilterViewListener? = null
    /**
     * Backing flag for expanded. Only expand and collapse change it, and it stays false until one
     * of them runs.
     */
    private var expended = false

    var expanded: Boolean
        get() = expended
        /**
         * JvmName avoids a JVM signature clash between this setter and the setExpanded function
         * below.
         */
        @JvmName("changeExpanded") set(value) = setExpanded(value)


    init {
        // Inflated with attachToRoot false, so bindViews adds the root itself.
        bindViews(LayoutInflater.from(context).inflate(R.layout.view_filter, this, false))
    }

    private fun bindViews(root: View) {
        addView(root)
        // contentRecycler is checked for presence but not kept; later code reaches a RecyclerView
        // as the footer's first child instead.
        ViewBindings.findChildViewById(root, R.id.contentRecycler) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.contentRecycler)}")
        val footer = ViewBindings.findChildViewById(root, R.id.footer) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.footer)}")
        val header = ViewBindings.findChildViewById(root, R.id.header) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.header)}")
        val icon = ViewBindings.findChildViewById(root, R.id.icon) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.icon)}")
        val title = ViewBindings.findChildViewById(root, R.id.title) as AppCompatTextView? ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title)}")
        // The inflated root serves both as the binding root and as parentView, so it must be a
        // LinearLayout or the cast throws.
        binding = FilterBinding(
            root as LinearLayout,
            footer,
            header,
            icon,
            title,
            root,
        )

        // Animates children appearing, disappearing and changing bounds inside parentView, so
        // footer visibility changes animate the panel.
        val defTransition = LayoutTransition()
        defTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
        defTransition.enableTransitionType(LayoutTransition.APPEARING)
        defTransition.enableTransitionType(LayoutTransition.CHANGING)
        binding?.also {
            it.parentView.layoutTransition = defTransition
            it.header.setOnClickListener(ClickActionListener(this, 2))
        }
    }

    private fun setHeaderIcon(iconId: Int) {
        binding?.icon?.setImageResource(iconId)
    }

    private fun setHeaderTitle(title: String) {
        binding?.title?.text = title
    }

    private fun setTypeFace(typeface: Typeface) {
        binding?.title?.setTypeface(typeface, Typeface.BOLD)
    }

    fun collapse() {
        binding?.also {
            // Transition types are enabled before the footer's visibility changes, so the change
            // animates. The footer's transition is the one it already carries, not the one made in
            // bindViews.
            it.parentView.layoutTransition.apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
            it.footer.layoutTransition.apply {
                enableTransitionType(LayoutTransition.DISAPPEARING)
                enableTransitionType(LayoutTransition.APPEARING)
            }
            it.footer.visibility = View.GONE
        }
        expended = false
    }

    fun expand() {
        binding?.also {
            it.parentView.layoutTransition.apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
            it.footer.layoutTransition.apply {
                enableTransitionType(LayoutTransition.APPEARING)
                enableTransitionType(LayoutTransition.DISAPPEARING)
            }
            it.footer.visibility = View.VISIBLE
        }
        expended = true
    }

    /**
     * Returns null when the footer has no first child, that child is not a RecyclerView with a
     * FilterAdapter, or the adapter's items are null. Otherwise the ids of locked items are joined
     * and spaces stripped: ids 3 and 7 locked give "3,7", and none locked gives an empty string.
     */
    fun getSelectedItems(): String? {
        return binding?.footer?.getChildAt(0)?.let { view ->
            val recycler = view as? RecyclerView ?: return@let null
            val adapter = recycler.adapter as? FilterAdapter ?: return@let null
            val items = adapter.items ?: return@let null
            return@let items.filter { it.locked }.joinToString { it.id.toString() }.replace(" ", "")
        }
    }

    fun setContentItems(items: ArrayList<FilterItem>) {
        // The footer's first child must be a RecyclerView or the cast throws. Each call installs a
        // new adapter and a wrapping row flexbox manager, replacing earlier items.
        binding?.also {
            (it.footer.getChildAt(0) as RecyclerView).apply {
                val fbl = FlexboxLayoutManager(context)
                fbl.flexDirection = FlexDirection.ROW
                fbl.flexWrap = FlexWrap.WRAP
                // With nested scrolling off, this list does not take part in an enclosing scroll
                // container's nested scroll.
                isNestedScrollingEnabled = false
                adapter = FilterAdapter(items)
                layoutManager = fbl
            }
        }
    }

    fun setExpanded(expanded: Boolean) {
        if (expanded) expand() else collapse()
    }

    /**
     * The JvmName keeps this from clashing with the setter generated for viewListener.
     */
    @JvmName("assignViewListener") fun setViewListener(listener: FilterViewListener) {
        viewListener = listener
    }

    fun setup(ejuItemModel: CounterInfo) {
        // count is used as the drawable resource id for the header icon.
        setHeaderIcon(ejuItemModel.count)
        setHeaderTitle(ejuItemModel.title)

        // The title is set bold with the shared regular typeface; when none is available it keeps
        // its current one.
        ViewHelper.regularTypeface?.let { setTypeFace(it) }
    }

    interface FilterViewListener {
        fun onExpandedChanged(expanded: Boolean, view: View)
    }
}
