/*
 * Displays a vertical list of selectable filter values, each row showing a check mark when
 * selected, the value title, and an optional colored dot. FilterSelectView only sets up a
 * LinearLayoutManager. FilterAdapter builds each row in code, binds TagValueItem data into it and,
 * on a click, passes the clicked item's valueId as a string to the callback. Clicks flow from the
 * row's debounced listener with the holder's adapter position, through the adapter's
 * clickListener, to the callback.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import com.lormevio.app.ui.widget.SquareImageView
import app.util2.ViewHelper
import app.filter.items.TagValueItem

class FilterSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
        // Tells RecyclerView that adapter content changes do not change its own size, so it need
        // not re-measure itself for them.
        setHasFixedSize(true)
    }

    class FilterAdapter(
        val items: ArrayList<TagValueItem>,
        val callback: (String) -> Unit
    ) : Adapter<FilterAdapter.ItemHolder>() {

        /**
         * Maps a row position to its item; the holder passes only real positions, never
         * NO_POSITION.
         */
        private val clickListener: (
            Int
        ) -> Unit = { position ->
            callback(items[position].valueId.toString())
        }

        /**
         * Builds the row's three children in code inside the LinearLayout made by
         * onCreateViewHolder, which must be a ViewGroup for the cast below.
         */
        class ItemHolder(itemView: View, listener: (Int) -> Unit) :
            RecyclerView.ViewHolder(itemView) {
            val icon: SquareImageView
            val imageView: SquareImageView
            val textView: AppCompatTextView

            init {
                icon = SquareImageView(itemView.context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageResource(R.drawable.check_icon)
                }

                imageView = SquareImageView(itemView.context)

                textView = AppCompatTextView(itemView.context).apply {
                    setTypeface(ViewHelper.regularTypeface)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    gravity = Gravity.RIGHT
                    maxLines = 1
                    setPadding(ViewHelper.smallGap)
                    ellipsize = TextUtils.TruncateAt.END
                }

                val viewGroup: ViewGroup = itemView as ViewGroup

                viewGroup.addView(icon, LinearLayout.LayoutParams(ViewHelper.extraWideGap, ViewHelper.extraWideGap))
                // Zero width with weight 1 lets the title take all the space left between the two
                // fixed-size squares.
                viewGroup.addView(textView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    setMargins(0,0,ViewHelper.thinGap,0)
                })
                viewGroup.addView(imageView, LinearLayout.LayoutParams(ViewHelper.extraWideGap, ViewHelper.extraWideGap))

                ViewHelper.setDebouncedClickListener(viewGroup) {
                    // Clicks arriving while the holder has no current adapter position are
                    // dropped, so items is never indexed with NO_POSITION.
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) listener(absoluteAdapterPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val itemView = LinearLayout(parent.context).apply {
                gravity = Gravity.CENTER
                orientation = LinearLayout.HORIZONTAL
                // The padding call inside this apply resolves to the row itself, because
                // LayoutParams has no setPadding. setMargins applies to the params, which then
                // become the row's layoutParams.
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    val smallGap = ViewHelper.smallGap
                    setPadding(smallGap, smallGap, smallGap, smallGap)
                    val smallGap1 = ViewHelper.smallGap
                    setMargins(smallGap1, smallGap1, smallGap1, smallGap1)
                }.let { layoutParams = it }
            }

            return ItemHolder(itemView, clickListener)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item: TagValueItem = items[holder.absoluteAdapterPosition]
            holder.textView.text = item.valueTitle

            if (item.isValueSelected) {
                ViewHelper.show(holder.icon)
            } else {
                ViewHelper.hide(holder.icon)
            }

            val value = item.value
            // A dot is shown only for a non-empty, non-blank value that is not the literal text
            // null. That value must then be a color string Color.parseColor accepts, such as
            // #FF0000, or parsing throws.
            if (value != null && !TextUtils.isEmpty(value) && value.isNotBlank() && value != "null") {
                ViewHelper.show(holder.imageView)

                val cropImageDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL

                    setSize(5, 5)

                    setColor(Color.parseColor(item.value))
                }

                holder.imageView.background = cropImageDrawable
            } else {
                ViewHelper.hide(holder.imageView)
                // Clearing the background keeps a recycled holder from showing the previous item's
                // dot.
                holder.imageView.background = null
            }
        }

        override fun getItemCount() = items.size
    }
}
