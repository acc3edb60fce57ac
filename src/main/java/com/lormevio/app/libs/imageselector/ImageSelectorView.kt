/*
 * A grid RecyclerView that collects up to maxNumber images through UploadImageAdapter, which also
 * shows an add button cell. Taps on add and remove are forwarded to listeners that callers attach
 * with the chainable setters. setData and addNewData ignore any input once the count has reached
 * the cap, and they remove the add button as soon as an insertion reaches it.
 */
package com.lormevio.app.libs.imageselector

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.lormevio.app.libs.imageselector.adapter.UploadImageAdapter
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import com.lormevio.app.libs.imageselector.imp.ImageAddClickListener
import com.lormevio.app.libs.imageselector.imp.ImageRemoveClickListener
import com.lormevio.app.libs.recycler.layoutmanager.RtlGridLayoutManager

import screen.ScreenUtils

/**
 * A null context throws during construction.
 */
class ImageSelectorView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context!!, attrs, defStyleAttr) {

    /**
     * This is the cap on how many images can be held.
     */
    private var maxNumber: Int = 4

    private var removeClickListener: ImageRemoveClickListener? = null
    private var addClickListener: ImageAddClickListener? = null
    private var imageAdapter: UploadImageAdapter? = null

    /**
     * For example, a 1080 px wide screen at density 2.75 is 392.7 dp wide; toInt gives 392, and
     * dividing by 100 gives 3 columns.
     */
    init {
        // one column per 100dp of screen width
        val spanCount: Int = (ScreenUtils
            .getScreenWidth()
            .div(Resources.getSystem().displayMetrics.density)).toInt().div(100)
        layoutManager = RtlGridLayoutManager(context!!, spanCount)
        // The lambdas read the listener fields at tap time, so listeners that are set after
        // construction still receive the taps.
        imageAdapter = UploadImageAdapter({
            addClickListener?.onAddImageClick()
        }, { imageInfo ->
            removeClickListener?.onRemoveImageClick(imageInfo)
        })
        adapter = imageAdapter
        imageAdapter?.addAddBtn()
        isNestedScrollingEnabled = false
    }

    fun setData(data: ArrayList<ImageInfo>) {
        // The !! throws once clear() has set the adapter field to null.
        if (imageAdapter?.imageSize()!! >= maxNumber) {
            return
        }
        imageAdapter?.addItems(data)
        // When the count reaches the cap, the add button is removed so the user cannot pick any
        // more images.
        if (imageAdapter?.imageSize()!! >= maxNumber) {
            imageAdapter?.removeAddButton()
        }
    }

    fun addNewData(data: ImageInfo?) {
        data?.let {
            if (imageAdapter?.imageSize()!! >= maxNumber) {
                return
            }
            imageAdapter?.addItem(it)
            if (imageAdapter?.imageSize()!! >= maxNumber) {
                imageAdapter?.removeAddButton()
            }
        }
    }

    fun removeItem(data: ImageInfo?) {
        data?.let {
            imageAdapter?.deleteItem(it)
        }
    }

    fun setAddClickListener(addClickListener: ImageAddClickListener?): ImageSelectorView {
        this.addClickListener = addClickListener
        return this
    }

    fun setRemoveClickListener(removeClickListener: ImageRemoveClickListener?): ImageSelectorView {
        this.removeClickListener = removeClickListener
        return this
    }

    fun clear() {
        // This drops only this view's reference to the adapter, while the RecyclerView keeps
        // displaying it. Afterwards getImageItems returns null, and setData or addNewData with
        // non-null data throw.
        imageAdapter = null
    }

    fun getImageItems(): ArrayList<ImageInfo>? {
        return imageAdapter?.getItems()
    }
}
