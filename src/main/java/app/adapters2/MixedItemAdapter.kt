/*
 * Binds one of three row types, with kind, fixed at construction, choosing the item class, diff
 * keys, layout and binding code for every row. createViewHolder inflates the kind's layout and
 * wraps it in a matching holder; bindViewHolder then casts item and holder to that kind's types
 * and fills the views, loading images through Glide. Since every method branches on the same kind,
 * an instance handles one item type only, and an item of another type fails at the casts.
 */
package app.adapters2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.ui.binding.IconLabelRowBinding
import app.ui.binding.PaymentBinding
import app.ui.binding.ProductCardBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.items.SerialHeaderItem
import com.google.gson.internal.CoroutineUtils
import androidx.core.view.ViewCompat
import app.discount.ShopOrderItem
import app.ui.holder.DetailItemHolder
import app.model.WithdrawModel
import payment.PaymentViewHolder
import androidx.core.content.ContextCompat
import app.util2.ViewHelper

/**
 * kind 1 registers ShopOrderItem, kind 2 WithdrawItem, and any other value, 0 included,
 * SerialHeaderItem.
 */
class MixedItemAdapter(private val kind: Int) :
    ViewBinder<Any, BindingViewHolder<*, *>>(
        when (kind) {
            1 -> ShopOrderItem::class.java
            2 -> WithdrawModel.WithdrawItem::class.java
            else -> SerialHeaderItem::class.java
        }
    ) {

    // Identity keys are image for kind 0, stockId for kind 1 and id otherwise; the content checks
    // below use each class's equals.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 ->  (oldItem as SerialHeaderItem).image == (newItem as SerialHeaderItem).image
        1 -> (oldItem as ShopOrderItem).stockId == (newItem as ShopOrderItem).stockId
        else -> (oldItem as WithdrawModel.WithdrawItem).id == (newItem as WithdrawModel.WithdrawItem).id
    }



    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as SerialHeaderItem) == (newItem as SerialHeaderItem)
        1 ->  (oldItem as ShopOrderItem) ==(newItem as ShopOrderItem)
        else -> (oldItem as WithdrawModel.WithdrawItem) == (newItem as WithdrawModel.WithdrawItem)
    }

    override fun bindViewHolder(item: Any, holder: BindingViewHolder<*, *>) {
        when (kind) {
            0 -> { item as SerialHeaderItem
                holder as SerialHeaderViewHolder
                with(holder.binding) {
                    label.text = item.title
                    Glide.with(holder.itemView.context).asBitmap().load(item.image).diskCacheStrategy(
                        DiskCacheStrategy.ALL).into(icon)
                }}
            1 -> { item as ShopOrderItem
                holder as DetailItemHolder
                with(holder.binding) {

                    // The name view shows the quantity.
                    name.text = item.count.toString()
                    subtitle.text = item.title

                    // A positive priceOff replaces price; zero or less falls back to price, and a
                    // non-positive result hides the row.
                    val price = if (item.priceOff > 0) item.priceOff else item.price

                    if (price > 0) {
                        ViewHelper.show(row)
                        // maxSell is subtracted once from the total, not per unit: price 1000,
                        // count 3, maxSell 500 gives 2500.
                        this.price.text =
                            CoroutineUtils.formatNumber(price * item.count - item.maxSell)
                    } else {
                        ViewHelper.hide(row)
                    }

                    // Every optional view is either shown or hidden on each bind, since a reused
                    // holder would otherwise keep the last item's visibility.
                    if (CoroutineUtils.hasText(item.shopTag)) {
                        ViewHelper.show(rating)
                        rating.text = item.shopTag
                    } else {
                        ViewHelper.hide(rating)
                    }

                    if (item.returnCount > 0) {
                        ViewHelper.show(brand)
                        brand.text = "${item.returnCount} عدد مرجوعی"
                    } else {
                        ViewHelper.hide(brand)
                    }

                    if (item.maxSell > 0) {
                        ViewHelper.show(discount)
                        discount.text = "تخفیف خرید عمده ${CoroutineUtils.formatNumber(item.maxSell)} تومان"
                    } else {
                        ViewHelper.hide(discount)
                    }

                    // The placeholder shows during loading and the error drawable on failure;
                    // unlike kind 0, no disk cache strategy is set here.
                    Glide.with(
                        holder.itemView  ).asBitmap().load(
                        item.imageUrl
                    ).placeholder(R.drawable.rect_9dp_bg_light).error(R.drawable.mouse_svgrepo_com)
                        .into(image)
                }
            }
            else -> { item as WithdrawModel.WithdrawItem
                holder as PaymentViewHolder
                with(holder.binding) {

                    // Only the exact status confirm gets the first label and color; any other
                    // value gets the second, and that color also tints the status background.
                    status.text = if (item.status == "confirm") "پرداخت شده" else "لغو شده"
                    val color =
                        if (item.status == "confirm") Color.parseColor("#00ff00") else Color.parseColor("#ff0000")
                    status.setTextColor(color)
                    ViewCompat.setBackgroundTintList(status, ColorStateList.valueOf(color))
                    amount.text = "${CoroutineUtils.formatNumber(item.amount)} تومان"
                    date.text = item.date
                    name.text = item.name
                    // A null card sets the text to null, clearing what a reused holder showed.
                    card.text = item.card?.let { CoroutineUtils.formatCard(it) }

                    // The reference section appears only when refCode is non-null and passes
                    // hasText.
                    item.payCode.let {
                        if (it != null && CoroutineUtils.hasText(it)) {
                            ViewHelper.show(payContainer); refCode.text = item.payCode
                        } else ViewHelper.hide(payContainer)
                    }
                } }
        }

    }

    // Layouts are inflated with attachToRoot false, so parent supplies layout params while
    // attaching is left to the caller.
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> =
        when (kind) {
            // The white_background fill is set once at creation, not on every bind.
            0 -> {val binding = IconLabelRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.icon_label_row, parent, false)
            ).apply { root.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.white_background)) }
                SerialHeaderViewHolder(binding)}
            1 -> DetailItemHolder(ProductCardBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.product_card, parent, false) ))
            else -> {val binding = PaymentBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.payment, parent, false)
            )

                PaymentViewHolder(binding)}
        }

    }
