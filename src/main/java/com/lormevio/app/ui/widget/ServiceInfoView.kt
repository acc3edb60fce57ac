/*
 * A vertical LinearLayout that builds a label and value table from an ItemDetail. Each setInfo
 * call appends rows for category, age group, gender, an optional subtitle and the address, and a
 * divider follows every row. createInfoRow builds each row: the value stretches to take the spare
 * width and the title keeps its natural width. setInfo only adds views and never clears old ones,
 * so a second call stacks another full table below the first.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.lormevio.app.R
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import androidx.core.content.ContextCompat
import app.listing.ItemDetail
import app.util2.ViewHelper

class ServiceInfoView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)  : LinearLayout(context, attrs, 0) {

    init {
        orientation=VERTICAL
        gravity= Gravity.CENTER
    }

    /**
     * Comma-separated values in category, age group and gender get a spaced separator, so "a,b" is
     * shown as "a ، b". A null field leaves the value text null.
     */
    fun setInfo(item: ItemDetail) {
        this.addView(
            createInfoRow(
                " دسته\u200c بندی",
                item.category?.replace(
                    ",",
                    " ، "
                )
            )
        )
        addDivider()
        this.addView(
            createInfoRow(
                " گروه سنی",
                item.ageGroup?.replace(
                    ",",
                    " ، "
                )
            )
        )
        addDivider()
        this.addView(
            createInfoRow(
                " جنسیت",
                item.gender?.replace(
                    ",",
                    " ، "
                )
            )
        )
        addDivider()
        // The subtitle row and its divider appear only when the subtitle is non-null, not blank,
        // and not the literal text "null".
        if(!item.subtitle.isNullOrEmpty() && !item.subtitle.isNullOrBlank() && item.subtitle!="null") {
            this.addView(
                createInfoRow(
                    " زیرعنوان",
                    item.subtitle
                )
            )
            addDivider()
        }
        // Every "null" substring is removed from the address. A null address, or one that becomes
        // empty, shows the fallback text. For example, "null" becomes "" and then the fallback.
        this.addView(
            createInfoRow(
                " آدرس",
                item.address?.replace(
                    "null",
                    ""
                ).let {
                    if (TextUtils.isEmpty(it)) " بدون آدرس" else it
                }
            )
        )
        addDivider()
    }

    /**
     * The divider is 1 pixel high and full width, with ViewHelper.toDp(5) margins above and below.
     * Even the last row gets one.
     */
    fun addDivider(){
        val divider=View(context)
        divider.setBackgroundColor(ContextCompat.getColor(divider.context,R.color.divider_color))
        val dividerParams= LayoutParams(LayoutParams.MATCH_PARENT, 1)
        dividerParams.topMargin= ViewHelper.toDp(5)
        dividerParams.bottomMargin= ViewHelper.toDp(5)
        this.addView(divider,dividerParams)
    }

    /**
     * This returns a new, unattached row; the caller decides where to add it.
     */
    fun createInfoRow(title:String,value:String?):LinearLayout{
        val infoRowContainer=LinearLayout(context)
        infoRowContainer.orientation=HORIZONTAL
        infoRowContainer.gravity= Gravity.CENTER
        infoRowContainer.setPadding(
            ViewHelper.toDp(2),
            ViewHelper.toDp(10),
            ViewHelper.toDp(2),
            ViewHelper.toDp(10)
        )
        // The value sits in its own container with width 0 and weight 1, so it fills whatever
        // width the title leaves.
        val infoValueContainer= LinearLayout(infoRowContainer.context)
        val infoValueText=IrsansBoldTextView(infoValueContainer.context)
        infoValueText.text=value
        infoValueText.gravity=Gravity.LEFT
        infoValueText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
        infoValueText.setTextColor(Color.parseColor("#A5A5A5"))
        // The larger right padding of toDp(25) keeps the left-aligned value clear of the title
        // that follows it.
        infoValueText.setPadding(
            ViewHelper.toDp(5),
            ViewHelper.toDp(5),
            ViewHelper.toDp(25),
            ViewHelper.toDp(5)
        )
        infoValueContainer.addView(infoValueText)
        infoRowContainer.addView(infoValueContainer,LayoutParams(0,LayoutParams.WRAP_CONTENT).apply { weight=1f })
        val infoName=IrsansBoldTextView(infoRowContainer.context)
        infoName.text=title
        infoName.setTextColor(Color.parseColor("#757575"))
        infoName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
        val namePadding=ViewHelper.toDp(5)
        infoName.setPadding(
            namePadding,
            namePadding,
            namePadding,
            namePadding
        )
        // The title is added last and has no weight, so it follows the value in child order and
        // keeps its natural width.
        infoRowContainer.addView(infoName)
        return infoRowContainer
    }

}
