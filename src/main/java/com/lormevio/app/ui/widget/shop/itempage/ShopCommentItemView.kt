/*
 * Inflates a comment-row layout into this view and fills its text fields from a ShopCommentItem:
 * title, id, user name and point score. The typefaces are set once at inflation, and setValue only
 * changes the text.
 */
package com.lormevio.app.ui.widget.shop.itempage

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.SquareItemBinding
import com.lormevio.app.R
import app.filter.items.ShopCommentItem
import app.util2.ViewHelper

class ShopCommentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs, 0) {

    private var binding: SquareItemBinding? = null

    init {
        // Inflating with attachToRoot false returns the layout root itself, which is then added
        // and bound explicitly.
        LayoutInflater.from(context).inflate(R.layout.shop_comment_item, this, false).apply {
            addView(this)
            binding = SquareItemBinding.bind(this)
            binding?.titleView?.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            (binding?.squareImageView as AppCompatTextView?)?.typeface = ViewHelper.regularTypeface
            (binding?.imageView as AppCompatTextView?)?.typeface = ViewHelper.regularTypeface
            binding?.frameView?.typeface = ViewHelper.regularTypeface
        }

    }

    /**
     * A null item, or a binding that was never set, leaves the current text unchanged. point is
     * shown in its plain toString form.
     */
    fun setValue(item: ShopCommentItem?){
        if(item != null){
            binding?.apply {
                titleView.text = item.commentTitle
                (squareImageView as AppCompatTextView).text = item.id
                (imageView as AppCompatTextView).text = item.userName
                frameView.text = item.point.toString()
            }
        }
    }

}
