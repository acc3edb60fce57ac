/*
 * Shows a rank as a text label followed by a row of star icons, one star per rank. The label and
 * the star container are built and added in init, and each setRank call rewrites both. Ranks above
 * 5 hide the view instead.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.lormevio.app.R
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import androidx.core.content.ContextCompat
import app.util2.ViewHelper

class FestivalRankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {

    val rankText = IrsansBoldTextView(context)
    val starContainer = LinearLayout(context)

    init {
        val color = ContextCompat.getColor(context, R.color.colorPrimaryLayout)

        starContainer.orientation = HORIZONTAL
        orientation = 0
        gravity = Gravity.CENTER
        rankText.setTextColor(color)
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        ViewHelper.toDp(2).apply {
            rankText.setPadding(this, this, this, this)
        }
        ViewHelper.toDp(2).apply {
            starContainer.setPadding(this, this, this, this)
        }
        addView(rankText)
        addView(starContainer)
    }

    fun setRank(rank: Int) {
        // Ranks above 5 hide the whole view; other ranks make it visible again.
        if (rank > 5) {
            ViewHelper.hide(this)
            return
        }
        visibility = VISIBLE

        // Only 1 to 5 have a name. Zero or a negative rank falls to the empty name and shows no
        // stars, since repeat runs no times for counts below 1.
        val rankName = when (rank) {
            1 -> "اول"
            2 -> "دوم"
            3 -> "سوم"
            4 -> "چهارم"
            5 -> "پنجم"
            else -> ""
        }
        rankText.text = "نفر $rankName"
        val starSize = ViewHelper.toDp(15)
        // Stars from any earlier rank are cleared before the new ones are added.
        starContainer.removeAllViews()
        // For rank 3 this adds three 15dp stars with 2dp on each side, so the row is about 57dp
        // wide before the container padding.
        repeat(rank) {
            ImageView(context).apply {
                layoutParams = LayoutParams(starSize, starSize).also {
                    it.marginEnd = ViewHelper.toDp(2)
                    it.marginStart = ViewHelper.toDp(2)
                }
                setImageResource(R.drawable.ic_star)
                starContainer.addView(this)
            }
        }
    }
}
