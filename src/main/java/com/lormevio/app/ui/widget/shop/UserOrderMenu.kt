/*
 * A horizontal strip of fixed order-status chips that keeps exactly one status selected. Calling
 * setup installs an OrderStatusAdapter holding the seven statuses, with "pending" selected at the
 * start. A tap on a row goes from the view holder's debounced click listener to the adapter's
 * clickHandler. The handler moves the isSelected flag, reports the new status to the caller's
 * listener and rebinds the old and new rows. The selection lives only in the CategoryItem flags
 * owned by the adapter.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.R
import com.lormevio.app.models.items.CategoryItem
import app.ui.binding.SwitchableRowBinding
import kotlin.jvm.JvmOverloads
import app.util2.ViewHelper

class UserOrderMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        // The third argument reverses the layout, so item 0 ("pending") is placed at the end edge
        // and the strip starts scrolled there.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        // With no animator, notifyItemChanged swaps a row's background and text colour at once,
        // with no crossfade.
        itemAnimator = null
    }

    /**
     * Until this is called there is no adapter and the strip is empty. Each call builds new items,
     * which resets the selection to "pending".
     */
    fun setup(listener: (CategoryItem) -> Unit) {
        adapter = OrderStatusAdapter(listener)
    }

    class OrderStatusAdapter(
        private val listener: (CategoryItem) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * onBindViewHolder casts iconLink to Int and passes color to Color.parseColor, so every
         * entry must hold a drawable resource id and a parseable colour string.
         */
        private val items: ArrayList<CategoryItem> = arrayListOf(
            CategoryItem().apply {
                uniqid = "pending"
                title = "در انتظار پرداخت"
                iconLink = R.drawable.ic_refresh
                isSelected = true
                color = "#d1d1d1"
            },
            CategoryItem().apply {
                uniqid = "new"
                title = "ثبت شده"
                iconLink = R.drawable.ic_list_box
                color = "#3df294"
            },
            CategoryItem().apply {
                uniqid = "processing"
                title = "در حال پردازش"
                iconLink = R.drawable.ic_sandglass
                color = "#ffd417"
            },
            CategoryItem().apply {
                uniqid = "sent"
                title = "ارسال شده"
                iconLink = R.drawable.ic_delivery
                color = "#1477e0"
            },
            CategoryItem().apply {
                uniqid = "delivered"
                title = "تحویل شده"
                iconLink = R.drawable.ic_check_circle
                color = "#1de81a"
            },
            CategoryItem().apply {
                uniqid = "cancel"
                title = "لغو شده"
                iconLink = R.drawable.ic_cancel_1
                color = "#f02711"
            },
            CategoryItem().apply {
                uniqid = "returned"
                title = "مرجوع شده"
                iconLink = R.drawable.ic_reply
                color = "#f58b49"
            },
        )

        // Moves the selection to the tapped status unless it is already the selected one.
        private val clickHandler: (position: Int) -> Unit = clickHandler@{
            // Tapping index 2 while index 0 is selected clears "pending", selects "processing",
            // passes it to the listener and rebinds rows 0 and 2. Tapping index 0 again returns
            // early, with no listener call.
            val previous = items.findLast { it.isSelected }
            val current = items[it]
            if (previous?.uniqid == current.uniqid) return@clickHandler
            previous?.isSelected = false
            current.isSelected = true
            listener(current)
            notifyItemChanged(items.indexOfFirst { it == previous })
            notifyItemChanged(it)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as OrderStatusViewHolder
            // The item is read by the holder's absolute adapter position, not by the position
            // parameter.
            val item = items[viewHolder.absoluteAdapterPosition]
            val binding = viewHolder.binding

            with(binding) {
                ViewHelper.tintImage(icon, Color.parseColor(item.color))
                icon.setImageResource(item.iconLink as Int)
                label.text = item.title
                // Holders are recycled, so both branches set the background and the label colour,
                // or a reused row would keep the previous row's look.
                if (item.isSelected) {
                    root.setBackgroundResource(R.drawable.button_primary_rounded)
                    label.setTextColor(Color.WHITE)
                } else {
                    root.setBackgroundResource(R.drawable.button_secondary_rounded)
                    label.setTextColor(Color.BLACK)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding =
                SwitchableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Every holder calls the same clickHandler, so the selection logic sits in one place,
            // in the adapter.
            return OrderStatusViewHolder(binding, clickHandler)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class OrderStatusViewHolder(
            val binding: SwitchableRowBinding, listener: (position: Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                with(ViewHelper) {
                    binding.label.setTypeface(regularTypeface)
                    binding.label.setPadding(smallGap)
                    // The NO_POSITION check drops taps on a holder that is being removed or is not
                    // yet bound to a position.
                    setDebouncedClickListener(binding.root) { if (absoluteAdapterPosition != RecyclerView.NO_POSITION) listener(absoluteAdapterPosition) }
                }
            }
        }
    }
}
