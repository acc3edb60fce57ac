/*
 * Shows a full-screen dialog holding either a list of ShopTagItem rows or an HTML description,
 * configured through a fluent Builder that keeps only a weak reference to the activity. show()
 * inflates a layout with a title, progress bar, close button and frame, sets the title from the
 * type, and shows the dialog. After 100 ms, if the dialog is still showing, setupDetail adds a
 * RecyclerView (FILTER) or an ItemDetailWebView (Detail) to the frame and hides the progress bar
 * 50 ms later. Builder.activity() and type() must be called before show(), since both properties
 * are lateinit.
 */
package com.lormevio.app.libs.dialog.shop

import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter
import app.ui.binding.FilterItemBinding as ShopItemBinding
import com.lormevio.app.R
import com.lormevio.app.ui.widget.itempage.ItemDetailWebView
import app.ui.binding.RelativeProgressBinding
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.filter.items.ShopTagItem
import app.util2.ViewHelper
import java.lang.ref.WeakReference

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
class ShopDetailDialog private constructor(builder: Builder) {
    private val builder: Builder = builder
    private fun setupDetail(binding: RelativeProgressBinding) {
        // The activity is held weakly, so this throws if it was garbage collected before the
        // content is attached.
        val activity = this.builder.activity.get()!!
        when (this.builder.type) {
            DialogType.FILTER -> {
                val rv = RecyclerView(activity).apply {
                    layoutManager = LinearLayoutManager(context)
                    setHasFixedSize(true)
                    // The map is keyed by the binder's model class, so MultiTypeAdapter can match
                    // each submitted item to this binder.
                    val binder: ViewBinder<*, *> = ItemAdapter(1)
                    adapter = MultiTypeAdapter(linkedMapOf<Class<*>, ViewBinder<*, *>>(binder.modelClass to binder)) {
                    }
                    (adapter as MultiTypeAdapter).submitList(builder.filterItemShops)
                }
                // The list fills the frame's width and takes only the height its rows need.
                binding.frame.addView(rv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            }
            DialogType.Detail -> {
                val wv = ItemDetailWebView(activity, null).apply {
                    // builder.detail is passed as is, including when it was never set and is still
                    // null.
                    ViewHelper.loadStyledHtml(this, builder.detail)
                }
                binding.frame.addView(wv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        // Launched on the activity's lifecycleScope, so the delayed hide is cancelled if the
        // activity is destroyed first.
        activity.lifecycleScope.launch {

            delay(50)
            ViewHelper.hide(binding.progressBar)
        }
    }

    fun show() {
        val activity = builder.activity.get()!!
        val dialog = AppCompatDialog(activity, R.style.CustomDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = RelativeProgressBinding.inflate(activity.layoutInflater,null,false)
        dialog.setContentView(binding.root)

        val window = dialog.window


        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        // Clears only the blur-behind bit and keeps every other window flag.
        params?.let { it.flags = it.flags and WindowManager.LayoutParams.FLAG_BLUR_BEHIND.inv() }
        window?.attributes = params
        window?.setLayout(-1, -1)

        val title = when (builder.type) {
            DialogType.Detail -> "توضیحات کالا"
            DialogType.FILTER -> "مشخصات کالا"
        }
        binding.titleTv.text = title
        // This flag is set before show() and cleared right after it, so it applies only while the
        // window is first shown.
        window?.setFlags(8, 8)

        // The layout flags let content extend under the system bars, and immersive sticky keeps
        // those bars hidden until the user swipes them in.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        dialog.show()

        window?.clearFlags(8);

        // The first child of the frame is the content view; it is destroyed only when it is a web
        // view, and always before dismissing.
        ViewHelper.setDebouncedClickListener(binding.closeBtn) {
            val wv = binding.frame.getChildAt(0)
            if (wv is ItemDetailWebView) {
                wv.destroy()
            }
            dialog.dismiss()
        }
        // If the dialog is dismissed within the 100 ms delay, setupDetail is skipped and no
        // content is attached.
        activity.lifecycleScope.launch {
            delay(100)
            if (dialog.isShowing) setupDetail(binding)
        }
    }

    class Builder {
        /**
         * Reading this before activity() is called throws UninitializedPropertyAccessException.
         */
        lateinit var activity: WeakReference<FragmentActivity>
        var detail: String? = null
        lateinit var type: DialogType
        var filterItemShops: ArrayList<ShopTagItem>? = null

        fun activity(activity: FragmentActivity?): Builder {
            // A null activity is accepted here, but show() then fails when it dereferences the
            // reference with !!.
            this.activity = WeakReference<FragmentActivity>(activity)
            return this
        }

        fun detail(html: String?): Builder {
            detail = html
            return this
        }

        fun type(type: DialogType): Builder {
            this.type = type
            return this
        }

        fun filterItems(itemShops: ArrayList<ShopTagItem>?): Builder {
            this.filterItemShops = itemShops
            return this
        }

        fun build(): ShopDetailDialog {
            return ShopDetailDialog(this)
        }
    }

    /**
     * Selects both the dialog title in show() and the content view in setupDetail.
     */
    enum class DialogType {
        Detail, FILTER
    }
}
