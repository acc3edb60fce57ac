/*
 * Lays out one user order row. A top-left slot shows either a price with a toman icon or a
 * return-status pill. A top-right column holds two text lines, and below it sits a full-width
 * horizontal list of images. The price group is lazy, but init first requests it, so it exists
 * from construction. setPrice and setReturnStatus each hide one member of the slot and show the
 * other, so the setter called last decides what appears.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.GestureDetector
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import com.lormevio.app.R
import com.lormevio.app.ui.widget.HorizontalRecyclerView
import com.google.gson.internal.CoroutineUtils
import androidx.core.content.ContextCompat
import app.shop.ui2.ImageListAdapter
import app.util2.GestureClickTouchListener
import app.util2.ViewHelper.TapConsumeGestureListener
import app.util2.ViewHelper
import app.util2.ViewHelper.bodyGap
import app.util2.ViewHelper.regularGap
import app.util2.ViewHelper.regularTypeface
import app.util2.ViewHelper.smallGap
import app.util2.ViewHelper.thinGap

class ShopUserOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    /**
     * Holds an image, then a text; setPrice reads the text as child index 1 and casts it, so
     * reordering these children breaks that cast.
     */
    private val toomanViewLazy = lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(AppCompatImageView(context).apply {
                setImageResource(R.drawable.ic_toman)
                ViewHelper.tintImage(this, Color.BLACK)
            }, LayoutParams(regularGap, regularGap))
            addView(AppCompatTextView(context).apply {
                setTypeface(regularTypeface, Typeface.BOLD)
                setTextColor(Color.BLACK)
                setPadding(smallGap)
            })
        }
    }

    /**
     * Grey pill on a drawable background; setPrice hides it and setReturnStatus shows it.
     */
    val statusText = AppCompatTextView(context).apply {
        typeface = regularTypeface
        gravity = Gravity.CENTER
        setTextSize(COMPLEX_UNIT_SP, 10f)
        setTextColor(Color.parseColor("#9e9e9e"))
        background = ContextCompat.getDrawable(context, R.drawable.bg_shop_order_status)
        setPadding(bodyGap.toInt(), thinGap, bodyGap.toInt(), thinGap)
    }

    /**
     * Gets a generated id so that imagesList can be placed BELOW it; its two text views have no
     * fields of their own.
     */
    val detailsLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.RIGHT
        id = View.generateViewId()

        addView(AppCompatTextView(context).apply {
            typeface = regularTypeface
            setTextSize(COMPLEX_UNIT_SP, 12f)
            setPadding(smallGap)
        })
        addView(AppCompatTextView(context).apply {
            typeface = regularTypeface
            gravity = Gravity.RIGHT
            setTextSize(COMPLEX_UNIT_SP, 10f)
            setPadding(smallGap)
        })
    }

    val imagesList = HorizontalRecyclerView(context).apply {
        id = View.generateViewId()
        ViewHelper.addBottomDivider(this)
        // With no animator, list updates from setImages appear without animation.
        itemAnimator = null
        adapter = ImageListAdapter()
        setOnTouchListener(GestureClickTouchListener(GestureDetector(context, TapConsumeGestureListener()), this))
    }

    init {
        // The price group and statusText are stacked in one FrameLayout and overlap at its
        // top-left. Until one of the setters runs, both are visible.
        addView(FrameLayout(context).apply {
            addView(getToomanView())
            addView(statusText)
        }, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(ALIGN_PARENT_LEFT)
        })
        addView(detailsLayout, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            addRule(ALIGN_PARENT_TOP)
            addRule(ALIGN_PARENT_RIGHT)
        })

        addView(imagesList, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Depends on the id that detailsLayout got at construction; without it the rule would
            // have no view to anchor to.
            addRule(BELOW, detailsLayout.id)
            setMargins(0, smallGap, 0, 0)
        })
    }

    private fun getToomanView(): LinearLayout {
        return toomanViewLazy.value
    }

    /**
     * accept, return and reject each get their own caption; null or any other value falls through
     * to the else caption.
     */
    fun setReturnStatus(status: String?) {
        ViewHelper.hide(getToomanView())
        ViewHelper.show(statusText)
        statusText.text = when (status) {
            "accept" -> "کالاها دریافت شد"
            "return" -> "تایید شده جهت ارسال کالاها"
            "reject" -> "لغو شده توسط مشتری"
            else -> "در حال بررسی"
        }
    }

    /**
     * A null price sets the text to null, which leaves it empty; any other string passes through
     * CoroutineUtils.formatNumber before display.
     */
    fun setPrice(price: String?) {
        ViewHelper.hide(statusText)
        ViewHelper.show(getToomanView())
        (getToomanView().getChildAt(1) as TextView).text = price?.let { CoroutineUtils.formatNumber(it) }
    }

    /**
     * If the adapter is not an ImageListAdapter, the as? cast yields null and the call does
     * nothing.
     */
    fun setImages(data: ArrayList<String>) {
        (imagesList.adapter as? ImageListAdapter)?.submitList(data)
    }

}
