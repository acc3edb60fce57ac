/*
 * A vertical, non-scrolling-by-itself list of sort options. SortView only sets up the layout; the
 * caller must attach a SortAdapter built with a callback. The adapter holds a fixed list of five
 * SortItems, and a row shows a checkmark when its item is selected. A tap hands that SortItem to
 * the callback, and the adapter never changes selection itself. Rows are read from the adapter's
 * own items list, not from ListAdapter's current list.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import app.filter.items.SortItem
import app.util2.ViewHelper

class SortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // No adapter is set here; it has to be assigned from outside.
        layoutManager=LinearLayoutManager(context)
        setHasFixedSize(true)
        isNestedScrollingEnabled=false
    }

    class SortAdapter(callback:(item:SortItem)->Unit) : ListAdapter<SortItem, SortAdapter.SortHolder>(SortDiffCallback()){

        /**
         * Each sortId is paired with its display title. Only the first entry passes true as a
         * third argument; the rest use SortItem's default.
         */
        val items= arrayListOf(
            SortItem("view","پربازدیدترین",true),
            SortItem("new","جدیدترین"),
            SortItem("old","قدیمی ترین"),
            SortItem("cheap","ارزان ترین"),
            SortItem("expensive","گران ترین")
        )

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SortHolder = SortHolder(LinearLayout(parent.context).apply {
            gravity= Gravity.CENTER
            orientation=LinearLayout.HORIZONTAL
            // Inside this block setPadding resolves to the row LinearLayout, since the layout
            // params have no padding. setMargins sets the params' margins.
            layoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val p=ViewHelper.smallGap
                setPadding(p,p,p,p)
                val m=ViewHelper.smallGap
                setMargins(m,m,m,m)
            }
        },itemClickListener)

        override fun onBindViewHolder(holder: SortHolder, position: Int) {
            // The checkmark is shown or hidden purely from isSelected, so it moves only if the
            // caller changes those flags and rebinds.
            val item=items[holder.absoluteAdapterPosition]
            if(item.isSelected){
                ViewHelper.show(holder.icon)
            }else ViewHelper.hide(holder.icon)
            holder.label.text=item.sortTitle
        }

        /**
         * The tap only reports the item. Selection flags are left untouched here.
         */
        private val itemClickListener:(Int)->Unit={
            callback(items[it])
        }

        class SortHolder(itemView: View,clickListener: (Int) -> Unit) : RecyclerView.ViewHolder(itemView){
            val icon=SquareImageView(itemView.context).apply {
                scaleType=ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.ic_baseline_checkmark_24)
            }
            val label=AppCompatTextView(itemView.context).apply {
                typeface=ViewHelper.regularTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                gravity= Gravity.RIGHT
                maxLines=1
                val p=ViewHelper.smallGap
                setPadding(p,p,p,p)
                ellipsize= TextUtils.TruncateAt.END
            }
            init {
                (itemView as ViewGroup).apply {
                    // The checkmark is extraWideGap on both sides. The label gets width 0 and
                    // weight 1, so it takes the remaining width on one ellipsized line.
                    this.addView(icon,LinearLayout.LayoutParams(ViewHelper.extraWideGap,ViewHelper.extraWideGap))
                    this.addView(label,LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight=1f })
                    ViewHelper.setDebouncedClickListener(this) {
                        // Taps on a holder without a valid position are ignored.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) clickListener(absoluteAdapterPosition)
                    }
                }
            }
        }
        /**
         * Identity is compared by sortId and content by equals. This comes into play only through
         * ListAdapter's submitList.
         */
        class SortDiffCallback:DiffUtil.ItemCallback<SortItem>(){
            override fun areItemsTheSame(oldItem: SortItem, newItem: SortItem): Boolean = oldItem.sortId==newItem.sortId

            override fun areContentsTheSame(oldItem: SortItem, newItem: SortItem): Boolean = oldItem==newItem

        }
    }

}
