/*
 * Fills each row of a single-choice list with one string, shows a tick only on the row at
 * selectedPosition, and reuses recycled row views.
 */
package com.lormevio.app.libs.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lormevio.app.App
import com.lormevio.app.R
import app.util2.ViewHelper

/**
 * Construction throws NullPointerException if items is null or App.context holds no context.
 */
class ListAdapter(
    private val resourceLayout: Int, val items: ArrayList<String>?,
    private val selectedPosition: Int):
    ArrayAdapter<String>(App.context.get()!!, resourceLayout, items!!){

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        //convertView is Recycled view
        var convertView: View? = convertView
        if (convertView == null) {
            //new
            convertView = LayoutInflater.from(App.context.get() as Context)
                .inflate(resourceLayout, null)
        }
        val item = getItem(position)

        //bind
        if (item != null) {
            val theTitle = convertView?.findViewById<TextView>(R.id.theTitle)
            val theTick = convertView?.findViewById<View>(R.id.theTick)

            theTitle?.text = item

            // Each row sets the tick either way because a recycled view may still show it from
            // another row; with selectedPosition 2, only row 2 shows it.
            if(selectedPosition == position)
                theTick?.let { ViewHelper.show(it) }
            else
                theTick?.let { ViewHelper.makeInvisible(it) }
        }
        return convertView!!
    }
}
