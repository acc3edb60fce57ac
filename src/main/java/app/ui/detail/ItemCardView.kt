/*
 * Builds an item card in code. A vertical info stack holding a title, an info column and a values
 * column takes the remaining width, and a 110dp rounded image card follows it. All views are
 * created and arranged in init, so the public fields are ready once construction ends. addValues,
 * setItemImage and setTitle only fill them with data.
 */
package app.ui.detail

import android.content.Context
import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.data.Category
import androidx.core.content.ContextCompat
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView

class ItemCardView constructor(context: Context) : LinearLayout(context) {
    val image = AppCompatImageView(context)
    val title: IrsansBoldTextView
    val infoColumn: LinearLayout
    val valuesColumn: LinearLayout
    /**
     * A single MATCH_PARENT by WRAP_CONTENT params object is reused for the title, both columns
     * and every value row.
     */
    val childParams: LayoutParams

    init {
        // Flat white card with 10dp corners that holds the image; elevation and compat padding are
        // zeroed, so it shows no shadow and no extra inset.
        val parent = CardView(context).apply {
            setCardBackgroundColor(Color.WHITE)
            cardElevation = 0f
            radius = ViewHelper.toDp(10).toFloat()
            maxCardElevation = 0f
            useCompatPadding = false
        }

        image.scaleType = ImageView.ScaleType.FIT_XY

        title = IrsansBoldTextView(context)

        val infoLayout = LinearLayout(context)
        infoColumn = LinearLayout(context)
        valuesColumn = LinearLayout(context)

        val titleColor = ContextCompat.getColor(context, R.color.title_color)

        childParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        infoColumn.orientation = VERTICAL
        valuesColumn.orientation = VERTICAL
        infoLayout.orientation = VERTICAL
        infoLayout.gravity = Gravity.CENTER
        // Title text is pinned to the right edge and centered vertically, in 19sp title_color with
        // 5dp padding on every side.
        title.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        title.setTextColor(titleColor)
        title.setTextSize(COMPLEX_UNIT_SP, 19f)
        title.setPadding(ViewHelper.toDp(5), ViewHelper.toDp(5), ViewHelper.toDp(5), ViewHelper.toDp(5))
        infoColumn.setPadding(ViewHelper.toDp(5), 0, ViewHelper.toDp(5), 0)
        valuesColumn.setPadding(ViewHelper.toDp(5), 0, ViewHelper.toDp(5), 0)

        infoLayout.addView(title, childParams)
        infoLayout.addView(infoColumn, childParams)
        infoLayout.addView(valuesColumn, childParams)

        // Zero width with weight 1 makes the info stack take whatever the image card leaves. For
        // example, a 400dp row leaves 400 - 130 = 270dp, since the card needs 110dp plus 10dp
        // margins on each side.
        val infoParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        infoParams.weight = 1f

        addView(infoLayout, infoParams)

        parent.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val parentParams = LayoutParams(ViewHelper.toDp(110), ViewHelper.toDp(110))
        parentParams.setMargins(ViewHelper.toDp(10), ViewHelper.toDp(10), ViewHelper.toDp(10), ViewHelper.toDp(10))
        addView(parent, parentParams)
    }

    /**
     * Each category becomes one ItemValueView appended to valuesColumn. Calling again appends more
     * rows without removing the earlier ones, and an empty list adds nothing.
     */
    fun addValues(values: ArrayList<Category>) {
        values.forEach { category ->
            val itemValue = ItemValueView(context)
            itemValue.setItemValue(category)

            valuesColumn.addView(itemValue, childParams)
        }
    }

    fun setItemImage(url: String?) {
        // Shows ic_image while the image loads and loading_dim if the load fails.
        Glide.with(context).load(url).placeholder(R.drawable.ic_image).error(R.drawable.loading_dim).into(image)
    }

    fun setTitle(value: String) {
        title.text = value
    }
}
