/*
 * Compound view that inflates view_pattern2 into itself, checks that each required child is
 * present and wraps them in a PatternPanelBinding. It then lays out the image list as a wrapping
 * flexbox row. Callers read the typed text through description, attach click handling to
 * selectView and sendView, set the restriction text, and add media through addItem. addItem keeps
 * the adapter's list and its change notifications in step.
 */
package com.lormevio.app.ui.widget

import app.ui.adapter.ImageAdapter
import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import com.lormevio.app.ui.widget.textbase.IrsansEditText
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.data.Media
import app.ui.binding.PatternPanelBinding

class FestivalFileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Assigned once in init and never replaced in this file.
     */
    var binding: PatternPanelBinding

    val adapter = ImageAdapter()

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // view's only child.
        val root = LayoutInflater.from(context).inflate(R.layout.view_pattern2, this, false)

        addView(root)
        // Each lookup throws with the resource name when the id is absent, so a layout mismatch
        // fails at construction instead of later, at first use.
        val inputView = root.findViewById<View?>(R.id.inputView)
        if (inputView == null) {
            val missingId = root.resources.getResourceName(R.id.inputView)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The cast throws ClassCastException if the view has another type; it also smart-casts the
        // value for the binding constructor.
        inputView as IrsansEditText
        val frameLayout = root.findViewById<View?>(R.id.frameLayout)
        if (frameLayout == null) {
            val missingId = root.resources.getResourceName(R.id.frameLayout)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        frameLayout as FrameLayout
        // The view found by the id description is stored as patternView, and setFestivalRestrict
        // later writes to it.
        val patternView = root.findViewById<View?>(R.id.description)
        if (patternView == null) {
            val missingId = root.resources.getResourceName(R.id.description)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        patternView as IrsansTextView
        val iconView = root.findViewById<View?>(R.id.iconView)
        if (iconView == null) {
            val missingId = root.resources.getResourceName(R.id.iconView)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        iconView as AppCompatImageView
        // Becomes binding.progressView, which is configured below.
        val progressList = root.findViewById<View?>(R.id.progressList);
        if (progressList == null) {
            val missingId = root.resources.getResourceName(R.id.progressList)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        progressList as RecyclerView
        binding = PatternPanelBinding(
            root as LinearLayout,
            inputView,
            frameLayout,
            patternView,
            iconView,
            progressList
        )
        // ROW with WRAP places images side by side and starts a new line when the row is full.
        val progressListManager = FlexboxLayoutManager(binding.progressView.context)
        progressListManager.flexDirection = FlexDirection.ROW
        progressListManager.flexWrap = FlexWrap.WRAP
        (binding.progressView as RecyclerView).layoutManager = progressListManager
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        binding.progressView.isNestedScrollingEnabled = false
        (binding.progressView as RecyclerView).adapter = adapter
    }


    /**
     * Casts the adapter's own list rather than copying it, so direct edits through it skip adapter
     * notifications; the cast throws if the adapter holds another list type.
     */
    val items: ArrayList<Media>
        get() = adapter.items as ArrayList<Media>


    /**
     * Appends, then notifies at the new last index; with two items present, the new item lands at
     * index 2.
     */
    fun addItem(item: Media) {
        adapter.items.add(item)
        adapter.notifyItemInserted(adapter.items.size - 1)
    }

    /**
     * Null when the edit text returns null text.
     */
    val description: String?
        get() = (binding.inputView as IrsansEditText).text?.toString()
    val selectView: View?
        get() = binding.iconView
    val sendView: View?
        get() = binding.frameLayout

    /**
     * Sets the text of the view found by the id description.
     */
    fun setFestivalRestrict(value: SpannedString) {
        (binding.patternView as IrsansTextView).text = value
    }


}
