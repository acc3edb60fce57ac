/*
 * Bottom sheet dialog that lists strings and reports the index of the tapped row. newInstance
 * packs the title, items and selected index into arguments, and onCreateView reads them back and
 * slides the sheet up. onStart pins the window to the bottom at full width, and onViewCreated
 * binds the title and the list. Row taps, cancel and outside touches all close the dialog through
 * the animated dismiss.
 */
package com.lormevio.app.libs.dialog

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
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.adapter.ListAdapter
import com.lormevio.app.libs.dialog.utils.AnimationUtils

class BottomDialog : DialogFragment()
{
    private var mListener: OnClickListener? = null
    private var mRootView: View? = null
    private var mTitle: String? = null
    private var selectedPosition = -1
    private var items: Array<String>? = null

    /**
     * True while the slide-down runs. dismiss ignores further calls until finishDismiss clears the
     * flag, so repeated taps start only one animation.
     */
    private var isAnimation = false
    private fun finishDismiss()
    {
        isAnimation = false
        super.dismiss()
    }

    override fun dismiss()
    {
        if (isAnimation) return
        isAnimation = true
        AnimationUtils.slideToDown(mRootView) { finishDismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        initData()
        // mRootView is assigned inside also before the slide-up starts, so it is set when returned
        // and when slideToDown later uses it.
        AnimationUtils.slideToUp(
            inflater.inflate(R.layout.dialog_sheet, container, false).also { mRootView = it }
        )
        return mRootView
    }

    private fun initData()
    {
        mTitle = arguments?.getString("title")
        // Stays -1 only when there are no arguments. If arguments exist but lack the key,
        // Bundle.getInt returns 0.
        selectedPosition = arguments?.getInt("selected") ?: -1
        items = arguments?.getStringArray("items")
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onStart()
    {
        super.onStart()
        dialog?.window?.run {
            attributes?.gravity = Gravity.BOTTOM
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            // Writing the attributes back makes the window apply the changed gravity and width.
            attributes = attributes
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.decorView?.setOnTouchListener { _, event -> // 使点击Dialog外部消失
            if (event.action == MotionEvent.ACTION_DOWN)
            {
                this@BottomDialog.dismiss()
            }
            // Returning true marks every touch that reaches this listener as consumed, not only
            // the down action.
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val mTitleText = view.findViewById<TextView>(R.id.sheet_title)
        if (TextUtils.isEmpty(mTitle))
        {
            view.findViewById<View>(R.id.sheet_title_wrapper).visibility = View.GONE
        }
        else
        {
            mTitleText.text = mTitle
        }
        val listView = view.findViewById<ListView>(R.id.list)
        val list = ArrayList<String>()
        // A null items array leaves the list empty.
        items?.forEach {
            list.add(it)
        }
        listView.adapter = ListAdapter(R.layout.dialog_sheet_list_item, list, selectedPosition)
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                mListener?.click(position)
                dismiss()
            }

        view.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }

    interface OnClickListener
    {
        fun click(position: Int)
    }

    fun setListener(listener: OnClickListener?)
    {
        mListener = listener
    }

    companion object
    {
        fun dismissOnClick(dialog: BottomDialog, v: View) = dialog.dismiss()

        // Skips the animation and closes at once, also clearing the guard flag.
        fun finishDismiss(dialog: BottomDialog) = dialog.finishDismiss()

        fun newInstance(titleText: String?, items: Array<String>?, selected: Int): BottomDialog
        {
            val dialog = BottomDialog()
            val args = Bundle()
            args.putString("title", titleText)
            args.putStringArray("items", items)
            args.putInt("selected", selected)
            dialog.arguments = args
            return dialog
        }
    }
}
