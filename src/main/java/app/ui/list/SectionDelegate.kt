/*
 * Binds one section of a multi-type list in one of two layouts, chosen by the type given at
 * construction: promotion rows with an icon and a nested RowItem list, or shortcut rows. The
 * constructor registers the matching model class, and each override branches on type to cast to
 * that model and holder. The block callback is handed to the new holder, which passes taps on
 * nested items back out.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.ui.binding.HorizontalListBinding
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.lormevio.app.models.model.ShortcutModel
import com.lormevio.app.models.model.cover.PromotionModel
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import app.shortcut.ShortcutSectionHolder as ShortcutViewHolder

// Type 0 shows promotion rows, type 1 shows shortcut rows.
class SectionDelegate(private val block: (Any) -> Unit, private val type: Int) :
        ViewBinder<Any, BindingViewHolder<*, *>>(
            (if (type == 1) {
                ShortcutModel::class.java
            } else {
                PromotionModel::class.java
            }) as Class<Any>
        ) {

    override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any,
    ): Boolean =
            when (type) {
                // Promotions match on promotion_id and shortcuts on box_key_id, so the outer list
                // can tell an updated section from a new one.
                0 -> (oldItem as PromotionModel).promotion_id == (newItem as PromotionModel).promotion_id
                else -> (oldItem as ShortcutModel).box_key_id == (newItem as ShortcutModel).box_key_id
            }

    override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any,
    ): Boolean =
            when (type) {
                0 -> (oldItem as PromotionModel) == (newItem as PromotionModel)
                else -> (oldItem as ShortcutModel) == (newItem as ShortcutModel)
            }

    override fun bindViewHolder(
            model: Any,
            viewHolder: BindingViewHolder<*, *>,
    ) {
        when (type) {
            0 -> (model as PromotionModel).let { model ->
                (viewHolder as PromotionViewHolder).binding.apply {
                    subtitle.text = model.box_name
                    // The icon request skips the memory cache, disables GIF animation and runs at
                    // immediate priority. Each bind therefore loads from the disk cache or the
                    // source and shows a still frame.
                    Glide.with(viewHolder.itemView.context).asDrawable().apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(true)
                            .set(GifOptions.DISABLE_ANIMATION, true).dontAnimate()
                            .placeholder(2131231218).error(2131230857).priority(Priority.IMMEDIATE)
                    ).load(2131230967).into(icon)
                    // getCustomAdapter can return null, and then the nested items are left as they
                    // were.
                    ViewHelper.getCustomAdapter(list)?.submitList(model.items)
                }
            }
            else -> (model as ShortcutModel).let { model ->
                (viewHolder as ShortcutViewHolder).binding.apply {
                    ViewHelper.getCustomAdapter(recyclerView)?.submitList(model.items)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> =
            when (type) {
                // Promotion layouts are inflated without attaching to the parent, because the
                // RecyclerView attaches holders itself.
                0 -> PromotionViewHolder(HorizontalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), block)
                else -> ShortcutViewHolder(HorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent), block)
            }
}
