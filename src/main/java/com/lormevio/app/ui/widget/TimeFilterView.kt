/*
 * Builds a collapsible time-range filter card. It inflates its own layout, animates the footer as
 * it shows and hides, and keeps the chosen start and end times as strings. A header click goes to
 * ClickHandler with this view and 1. The two rows in the footer's first group open time pickers,
 * and each picker receives the binding and this view. setContentItems fills the value texts and
 * the startTime and endTime fields together, and timeModel joins those two fields only when both
 * are set. expand and collapse depend on the transitions that bindViews installs, which init runs
 * first.
 */
package com.lormevio.app.ui.widget

import app.ui.actions.TimePickerLambda
import app.ui.actions.TimePickerLauncher
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.TimeFilterBinding
import com.lormevio.app.R
import com.lormevio.app.models.model.AllowedTimeModel
import app.data2.CounterInfo
import app.ui.service.ClickHandler
import app.util2.ViewHelper

class TimeFilterView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {
    companion object{
        const val INITIAL_STATE = 0
    }

    /**
     * Set once in bindViews; every method that touches views skips its work while this is null.
     */
    private var binding: TimeFilterBinding?=null
    @JvmField
    var expanded:Boolean = false
    @JvmField
    var startTime: String?=null
    @JvmField
    var endTime: String?=null
    @JvmField
    var listener: FilterView.FilterViewListener?=null
    /**
     * Alias of listener. The setter is renamed on the JVM because the setViewListener function
     * declared below would otherwise compile to the same signature.
     */
    var viewListener: FilterView.FilterViewListener?
        get() = listener
        @JvmName("changeViewListener") set(value) { listener = value }
    init {
        bindViews(context)

    }

    private fun bindViews(context: Context) {

        // Inflated without attaching and then added by hand, so the layout's root becomes the
        // single child of this FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_filter_time, this, false)
        this.addView(root)
        binding=TimeFilterBinding.bind(root)
        binding?.let {
            // Animates parentView when the footer's visibility changes, so expanding and
            // collapsing slide instead of jumping.
            val stateTransition = LayoutTransition()
            stateTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
            stateTransition.enableTransitionType(LayoutTransition.APPEARING)
            stateTransition.enableTransitionType(LayoutTransition.CHANGING)
            it.parentView.setLayoutTransition(stateTransition)

            it.header.setOnClickListener(ClickHandler(this, 1))
            // Footer child 0 is a group whose first two children are the rows that open the start
            // and end pickers. These index-based casts throw if the layout's nesting changes.
            val mLineOne = (it.footer.getChildAt(0) as ViewGroup).getChildAt(0) as View
            ViewHelper.setDebouncedClickListener(mLineOne, TimePickerLauncher(context, it, this))
            val mLineTwo = (it.footer.getChildAt(0) as ViewGroup).getChildAt(1) as View
            ViewHelper.setDebouncedClickListener(mLineTwo, TimePickerLambda(context, it, this))

        }
    }

    private fun setHeaderIcon(icon: Int){
        binding?.let {
            it.headerIcon?.setImageResource(icon)
        }
    }
    private fun setHeaderTitle(title: String){
        binding?.let {
            it.headerTitle?.text=title
        }
    }
    /**
     * Views are found by position inside the footer. Group 1 holds the value texts, which get
     * ViewHelper.regularTypeface in bold. Groups 0 and 2 get the passed typeface, and only group 2
     * is bold.
     */
    private fun setTypeFace(typeface: Typeface){
        binding?.let {
            it.headerTitle.setTypeface(typeface, Typeface.BOLD)
            val titleSec = (it.footer.getChildAt(1) as ViewGroup).getChildAt(0) as TextView
            titleSec.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)

            val contentSec = (it.footer.getChildAt(1) as ViewGroup).getChildAt(1) as TextView
            contentSec.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)

            val contentFirstText = (it.footer.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
            contentFirstText.setTypeface(typeface)

            val titleFirstText = (it.footer.getChildAt(2) as ViewGroup).getChildAt(1) as TextView
            titleFirstText.setTypeface(typeface, Typeface.BOLD)

            val contentSecondText = (it.footer.getChildAt(0) as ViewGroup).getChildAt(1) as TextView
            contentSecondText.setTypeface(typeface)

            val titleSecondText = (it.footer.getChildAt(2) as ViewGroup).getChildAt(0) as TextView
            titleSecondText.setTypeface(typeface, Typeface.BOLD)
        }
    }

    fun collapse(){
        binding?.let {
            // Both transitions are read from the views rather than created here. parentView's
            // comes from bindViews, and the footer's must already be set, because a null one
            // throws on these calls.
            val stateTransition = it.parentView.layoutTransition
            stateTransition.enableTransitionType(LayoutTransition.CHANGING)

            val contentLayoutTransition = it.footer.layoutTransition
            contentLayoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
            contentLayoutTransition.enableTransitionType(LayoutTransition.APPEARING)

            // GONE rather than INVISIBLE, so the footer frees its space and parentView shrinks
            // with the CHANGING animation.
            it.footer.visibility = View.GONE
            expanded = false
        }
    }

    fun expand(){
        binding?.let {
            val stateTransition = it.parentView.layoutTransition
            stateTransition.enableTransitionType(LayoutTransition.CHANGING)

            val contentLayoutTransition = it.footer.layoutTransition
            contentLayoutTransition.enableTransitionType(LayoutTransition.APPEARING)
            contentLayoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING)
            it.footer.visibility = View.VISIBLE
            expanded = true
        }
    }
    /**
     * Non-null only when both halves are present. For example, startTime "8,30" and endTime "17,0"
     * give "8,30,17,0", while a null or empty endTime gives null.
     */
    val timeModel: String? get() {
        if (startTime.isNullOrEmpty())
            return null
        if (endTime.isNullOrEmpty())
            return null
        return "$startTime,$endTime"
    }
    /**
     * A null item resets both value texts to a fixed placeholder and clears both times, so
     * timeModel then returns null. Otherwise the display uses "hour : minute" and the stored field
     * uses "hour,minute". For example, start_hour 8 and start_minute 30 show "8 : 30" and store
     * "8,30".
     */
    fun setContentItems(item: AllowedTimeModel?) {
        this.binding?.let {
            if (item!=null) {
                val text1 = "${item?.start_hour} : ${item?.start_minute}"
                val text2 = "${item?.end_hour} : ${item?.end_minute}"

                val item1 = (it.footer.getChildAt(1) as ViewGroup).getChildAt(0) as TextView
                item1.text = text1
                startTime = "${item.start_hour},${item.start_minute}"

                val item2 = (it.footer.getChildAt(1) as ViewGroup).getChildAt(1) as TextView
                item2.text = text2
                endTime = "${item.end_hour},${item.end_minute}"
            }
            else{
                val item1 = (it.footer.getChildAt(1) as ViewGroup).getChildAt(0) as TextView
                item1.text = "تعیین نشده"
                startTime = null

                val item2 = (it.footer.getChildAt(1) as ViewGroup).getChildAt(1) as TextView
                item2.text= "تعیین نشده"
                endTime = null
            }
        }
    }

    /**
     * Both branches go through expand or collapse, so the expanded flag and the footer's
     * visibility stay in step.
     */
    fun setExpanded(expand: Boolean) {
        if (expand)
            expand()
        else
            collapse()
    }

    fun setViewListener(listener: FilterView.FilterViewListener) {
        this.listener = listener
    }

    /**
     * The header icon is taken from the count field as a drawable resource. Typefaces are applied
     * only when ViewHelper.regularTypeface is non-null.
     */
    fun setup(ejuItemModel: CounterInfo) {
        setHeaderIcon(ejuItemModel.count)
        setHeaderTitle(ejuItemModel.title)
        ViewHelper.regularTypeface?.let { setTypeFace(it) }
    }
}
