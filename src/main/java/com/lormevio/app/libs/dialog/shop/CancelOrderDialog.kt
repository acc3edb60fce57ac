/*
 * Shows a bottom-anchored dialog with an optional title and a list of parcelable items, and passes
 * the tapped item to a listener. newInstance stores the title and items in the fragment arguments.
 * onCreateView reads them back through initData, inflates the layout and starts the slide-up.
 * onStart pins the window to the bottom at full width, and onViewCreated binds the title and list.
 * Taps on a row, the close button or the window backdrop all go through the overridden dismiss,
 * which plays the slide-out before the base dismiss runs.
 */
package com.lormevio.app.libs.dialog.shop

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import java.util.Arrays

import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.utils.AnimationUtils
import app.data.ParcelableItem as DialogListItem

import app.util2.ViewHelper

class CancelOrderDialog : DialogFragment() {
    private var mTitle: String? = null
    /**
     * Filled by initData; the row click handler indexes it with the ListView position, which
     * matches because the adapter is built from these same items in the same order.
     */
    private var items: Array<DialogListItem>? = null
    /**
     * True while the slide-out runs, so further dismiss calls do nothing until the completion
     * block clears it.
     */
    private var isAnimation = false
    private var mListener: OnClickListener? = null
    private var mRootView: View? = null

    /**
     * Reaches the base DialogFragment dismiss, skipping the animated override; used from the
     * animation callback and from the companion.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    private fun initData() {
        mTitle = arguments?.getString("title")
        // getParcelableArray yields Array<Parcelable>; copying with the DialogListItem array class
        // gives a typed array of the same length, while missing arguments or a missing key leave
        // items null.
        items = arguments?.getParcelableArray("items")?.let {
            Arrays.copyOf(it, it.size, Array<DialogListItem>::class.java)
        }
    }

    override fun dismiss() {
        if (isAnimation) {
            return
        }
        isAnimation = true
        // The completion block resets the flag before closing, so the guard above is released once
        // the slide-out ends.
        AnimationUtils.slideToDown(mRootView) {
            isAnimation = false
            superDismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the view is returned, while the dialog window has not yet been set up
        // with content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initData()
        mRootView = inflater.inflate(R.layout.dialog_action_modal, container, false)
        AnimationUtils.slideToUp(mRootView)
        return mRootView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        var params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Every ACTION_DOWN reaching the decor view closes the dialog, and returning true consumes
        // every touch the decor view gets.
        window?.decorView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dismiss()
            }
            true
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<View>(R.id.title) as TextView
        // isEmpty is true for both null and "", so either hides the whole title container.
        if (TextUtils.isEmpty(mTitle)) {
            view.findViewById<View>(R.id.title_container).visibility = View.GONE
        } else {
            title.text = mTitle
        }

        val list = view.findViewById<View>(R.id.list) as ListView
        // ListAdapter needs an ArrayList; when items is null the list stays empty and no rows are
        // shown.
        val arrayList = ArrayList<DialogListItem>()
        items?.forEach {
            arrayList.add(it)
        }

        list.adapter = ListAdapter(R.layout.dialog_item_row_cancel_order, arrayList)
        // The listener is told before dismiss starts the slide-out, and it gets the item at the
        // same position in items.
        list.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                mListener?.click(items!![position])
                dismiss()
            }

        view.findViewById<View>(R.id.close).setOnClickListener { dismiss() }
    }

    fun setListener(listener: OnClickListener?) {
        mListener = listener
    }

    companion object {
        fun newInstance(
            titleText: String?,
            items: Array<DialogListItem?>?
        ): CancelOrderDialog {
            val fragment = CancelOrderDialog()
            val args = Bundle()
            args.putString("title", titleText)
            // Keys "title" and "items" must match the ones initData reads.
            args.putParcelableArray("items", items)
            fragment.arguments = args
            return fragment
        }

        /** The end of the slide-out: dismisses without starting the animation again. */
        fun dismissNow(dialog: CancelOrderDialog) {
            dialog.isAnimation = false
            dialog.superDismiss()
        }

        fun dismissFromClick(dialog: CancelOrderDialog?, v: View?) = dialog?.dismiss()
    }

    /**
     * Reuses convertView when given, otherwise inflates the row layout with the application
     * context and no parent.
     */
    class ListAdapter(private val resourceLayout: Int, val items: ArrayList<DialogListItem>?) : ArrayAdapter<DialogListItem>(
        App.context.get()!!,
        resourceLayout, items!!
    ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View? = convertView ?: LayoutInflater.from(App.context.get())
                .inflate(resourceLayout, null)
            val item = getItem(position)
            if (item != null) {
                val title = view?.findViewById<TextView>(R.id.item_title)
                val icon = view?.findViewById<ImageView>(R.id.icon)

                if (title != null) {
                    title.text = item.title
                }
                if (icon != null) {
                    ViewHelper.show(icon)
                    ViewHelper.tintImage(icon, Color.parseColor("#0d143c"))
                    // The item's sortOrder value is passed as the drawable resource id for the
                    // icon.
                    icon.setImageResource(item.sortOrder)
                }
            }
            return view!!
        }
    }

    interface OnClickListener{
        fun click(item: DialogListItem)
    }
}
