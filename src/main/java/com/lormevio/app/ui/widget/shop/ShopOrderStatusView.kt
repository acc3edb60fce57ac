/*
 * Shows an order's status as a right-aligned vertical column: a colored caption above a colored
 * strip. The caption and the empty strip are built once at construction. setStatus then picks a
 * color and a caption for the given status and puts new rounded drawables on the whole view and on
 * the strip. Status names with the same meaning share a branch, so each such group renders the
 * same way.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.setPadding
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import app.util2.ViewHelper.compactGap
import app.util2.ViewHelper.hairlineGap
import app.util2.ViewHelper.regularGap
import app.util2.ViewHelper.smallGap
import app.util2.ViewHelper.thinGap

class ShopOrderStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Bold caption whose text and color are both set only by setStatus, so it shows no text until
     * that is called.
     */
    val statusText = IrsansBoldTextView(context).apply {
        setPadding(smallGap)
        setTextSize(COMPLEX_UNIT_SP, 15f)
    }
    /**
     * Has no children, so it appears only as a rounded colored strip once setStatus gives it a
     * background; its height comes from its vertical padding.
     */
    val badgeLayout = LinearLayout(context).apply {
        setPadding(hairlineGap, smallGap, hairlineGap, smallGap)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.RIGHT
        setPadding(thinGap, regularGap, thinGap, regularGap)

        addView(statusText, LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ))

        // MATCH_PARENT width, so the strip spans the view minus its side margins.
        addView(badgeLayout, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(smallGap, hairlineGap, smallGap, hairlineGap)
        })

    }

    /**
     * Makes two new GradientDrawables on every call instead of recoloring the earlier ones, so
     * drawables from earlier calls are never changed.
     */
    fun setStatus(status: OrderStatus) {
        val bgShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The outer fill uses the smaller compactGap radius and the strip uses the regularGap
            // radius.
            cornerRadius = compactGap.toFloat()
        }
        val badgeShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = regularGap.toFloat()
        }

        // Covers all thirteen enum values. In each branch the strip and the caption share one
        // opaque color, and the outer fill uses the same RGB with a 22 alpha prefix in #AARRGGBB
        // form: DELIVERED's #1de81a gives a fill of #221de81a, a faint tint of the caption hue.
        when (status) {
            OrderStatus.PENDING, OrderStatus.WAITING -> {
                bgShape.setColor(Color.parseColor("#22d1d1d1"))
                badgeShape.setColor(Color.parseColor("#d1d1d1"))
                statusText.setTextColor(Color.parseColor("#d1d1d1"))
                statusText.text = "منتظر پرداخت"
            }
            OrderStatus.NEW, OrderStatus.SUBMIT -> {
                bgShape.setColor(Color.parseColor("#223df294"))
                badgeShape.setColor(Color.parseColor("#3df294"))
                statusText.setTextColor(Color.parseColor("#3df294"))
                statusText.text = "ثبت شده"
            }
            OrderStatus.PROCESSING, OrderStatus.PROCESS, OrderStatus.PARTIAL, OrderStatus.IN_PACKING -> {
                bgShape.setColor(Color.parseColor("#22ffd417"))
                badgeShape.setColor(Color.parseColor("#ffd417"))
                statusText.setTextColor(Color.parseColor("#ffd417"))
                statusText.text = "در حال پردازش"
            }
            OrderStatus.SENT, OrderStatus.SEND -> {
                bgShape.setColor(Color.parseColor("#221477e0"))
                badgeShape.setColor(Color.parseColor("#1477e0"))
                statusText.setTextColor(Color.parseColor("#1477e0"))
                statusText.text = "ارسال شده"
            }
            OrderStatus.DELIVERED -> {
                bgShape.setColor(Color.parseColor("#221de81a"))
                badgeShape.setColor(Color.parseColor("#1de81a"))
                statusText.setTextColor(Color.parseColor("#1de81a"))
                statusText.text = "تحویل مرسوله به مشتری"
            }
            OrderStatus.CANCEL -> {
                bgShape.setColor(Color.parseColor("#22f02711"))
                badgeShape.setColor(Color.parseColor("#f02711"))
                statusText.setTextColor(Color.parseColor("#f02711"))
                statusText.text = "لغو شده"
            }
            OrderStatus.RETURNED -> {
                bgShape.setColor(Color.parseColor("#22f58b49"))
                badgeShape.setColor(Color.parseColor("#f58b49"))
                statusText.setTextColor(Color.parseColor("#f58b49"))
                statusText.text = "مرجوع شده"
            }
        }

        // Assigned after the when, so each branch only has to color the shapes.
        background = bgShape
        badgeLayout.background = badgeShape
    }

    enum class OrderStatus {
        PENDING, // منتظر پرداخت
        NEW, // ثبت شده
        PROCESSING, // پردازش
        SENT, // ارسال شده
        DELIVERED, // تحویل
        CANCEL, // لغو
        RETURNED, // مرجوعی
        // Order types as the order list and detail name them.
        WAITING, SUBMIT, PROCESS, PARTIAL, IN_PACKING, SEND,
    }

}
