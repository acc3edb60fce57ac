/*
 * Opens a full-screen dialog that pages horizontally through images using Adapter. Both functions
 * follow the same order: they inflate photo_view, attach a PagerSnapHelper so each swipe settles
 * on one image, and jump to the requested start position. They then center the window, clear its
 * blur-behind flag and stretch it to match the parent before wiring the cancel button to dismiss
 * the dialog and showing it. showPopupWithGlideRecycler first turns its slide items into image
 * strings and lays the list out in reverse.
 */
package com.lormevio.app.libs.imagepopup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import app.util2.ViewHelper

import com.lormevio.app.R
import com.lormevio.app.models.items.SlideItem

import androidx.appcompat.app.AppCompatDialog

object ImagePopup {
    fun showPopupList(context: Context?, imageUrl: ArrayList<String>?,position: Int) {
        // A null context throws at this point, before any dialog exists.
        val dialog = AppCompatDialog(context!! , 2131952745)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.photo_view)

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.photoViewRecycler)
        val closeBtn = dialog.findViewById<View>(R.id.cancelButton)

        // reverseLayout is false, so index 0 sits at the left and swiping left moves forward
        // through the list.
        recyclerView?.layoutManager= LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        // snap items into place while scrolling
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView?.adapter=Adapter(imageUrl)
        // This jumps straight to the page without animating, so the popup opens on the image that
        // was tapped.
        recyclerView?.scrollToPosition(position)
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        // Only the FLAG_BLUR_BEHIND bit is cleared, because ANDing with its inverse keeps every
        // other flag bit as it was.
        wlp?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv() }
        // The edited attributes are written back here, which is how the gravity and flag changes
        // get applied to the window.
        window?.attributes = wlp
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

        // If the layout has no cancelButton, no close handler is attached.
        closeBtn?.let { ViewHelper.setDebouncedClickListener(it) {
            dialog.dismiss()
        } }

        dialog.show()
    }


    fun showPopupWithGlideRecycler(context: Context?, imageUrl: ArrayList<SlideItem>,position: Int) {

        val itemImages: ArrayList<String> = ArrayList(imageUrl.size)
        for (itemValues in imageUrl) {
            // A null slideImage still takes up a slot, so the string indices stay aligned with
            // imageUrl and position points to the same slide.
            itemImages.add(itemValues.slideImage ?: "")
        }

        val dialog = AppCompatDialog(context!!, 2131952745)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.photo_view)

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.photoViewRecycler)
        val closeBtn = dialog.findViewById<View>(R.id.cancelButton)

        // reverseLayout is true, so item 0 starts at the right edge and the paging direction is
        // the opposite of showPopupList.
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        // snap items into place while scrolling
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView?.adapter = Adapter(ArrayList(itemImages))
        recyclerView?.scrollToPosition(position)

        val window = dialog.window
        val wlp = window?.attributes
        wlp?.gravity = Gravity.CENTER
        wlp?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv() }
        window?.attributes = wlp
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        closeBtn?.let { ViewHelper.setDebouncedClickListener(it) {
            dialog.dismiss()
        } }

        dialog.show()
    }

}
