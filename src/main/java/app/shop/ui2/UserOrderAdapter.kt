/*
 * Lists a user's orders, each drawn by a ShopUserOrderView. A tap goes through a debounced
 * listener in the view holder, which passes its adapter position to clickHandler; that looks up
 * the current item and calls itemClick. Binding fills the return status or the price, the order
 * code and date texts, and the thumbnails.
 */
package app.shop.ui2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.inSpans
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model2.UserOrderModel.UserOrderItem
import app.ui.binding.ViewSwitchBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.ui.widget.shop.ShopUserOrderView

class UserOrderAdapter(
    private val itemClick: (UserOrderItem) -> Unit,
) : ListAdapter<UserOrderItem, UserOrderAdapter.UserOrderViewHolder>(UserOrderDiffCallback()) {
    /**
     * Looks the item up at click time rather than at bind time, and ignores NO_POSITION, which
     * RecyclerView reports for a holder that is being removed or not yet laid out.
     */
    private val clickHandler: (Int) -> Unit = { position ->
        if (position != RecyclerView.NO_POSITION) itemClick(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserOrderViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.shop_user_order_item, parent, false)
        val orderView = view as ShopUserOrderView
        // The inflated view serves as both the container and the content of the ViewSwitchBinding.
        return UserOrderViewHolder(ViewSwitchBinding(orderView, orderView, 1), clickHandler)
    }

    override fun onBindViewHolder(
        holder: UserOrderViewHolder,
        position: Int,
    ) {
        val item: UserOrderItem = getItem(position)

        val orderView = holder.binding.contentView as ShopUserOrderView
        // Returned orders show their return status in place of the price.
        if (item.orderType == "returned") {
            orderView.setReturnStatus(item.returnType)
        } else {
            orderView.setPrice("${item.price}")
        }

        val orderCode = item.orderCode
        val date = item.date
        val detailsLayout = orderView.detailsLayout
        // The details layout must hold TextViews at children 0 and 1: the first gets the fixed
        // label followed by the order code in bold black, the second gets the date.
        with(detailsLayout) {
            (getChildAt(0) as TextView).text =
                SpannableStringBuilder()
                    .append("کد سفارش ")
                    .inSpans(ForegroundColorSpan(Color.BLACK)) { bold { append(orderCode) } }
            (getChildAt(1) as TextView).text = date
        }
        // A null image list is bound as an empty one.
        orderView.setImages(item.images ?: arrayListOf())
    }

    class UserOrderViewHolder(
        val binding: ViewSwitchBinding,
        itemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.container) {
        init {
            ViewHelper.setDebouncedClickListener(binding.contentView) {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) itemClick(absoluteAdapterPosition)
            }
        }
    }

    class UserOrderDiffCallback : DiffUtil.ItemCallback<UserOrderItem>() {
        override fun areItemsTheSame(
            oldItem: UserOrderItem,
            newItem: UserOrderItem,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: UserOrderItem,
            newItem: UserOrderItem,
        ): Boolean = oldItem == newItem
    }
}
