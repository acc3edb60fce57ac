/*
 * Binds one kind of shop section row, chosen by viewType, to a ShopPromotionListBinding whose
 * inner recycler lists the section's items. Category rows get a CategoryViewHolder, and binding
 * them only submits their items. Colored promotion rows also get a background taken from the
 * model's color, else from its two-color gradient, else from an image loaded with Glide. Image
 * loads are tracked per view, so rebinding a recycled view first cancels the load started for its
 * previous item. The block callback is handed to each view holder.
 */
package app.shop.section

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter2.BindingViewHolder
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.ui.actions.RulesFragment as BackgroundBitmapTarget
import app.ui.binding.ShopPromotionListBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.models.shop.CategoryModel
import com.lormevio.app.models.shop.promotion.PromotionColoredModel
import bramedex.PromotionColoredViewHolder
import java.util.WeakHashMap

/**
 * A viewType of 1 registers PromotionColoredModel as the model class, and any other value
 * registers CategoryModel.
 */
class ShopSectionAdapter(private val block: (Any) -> Unit, private val viewType: Int) : ViewBinder<Any, BindingViewHolder<*, *>>(when(viewType) {
    TYPE_PROMOTION_COLORED -> PromotionColoredModel::class.java
    else -> CategoryModel::class.java
}) {

    /** The image load of the item each view showed last, cleared when the view is bound again. */
    private val backgroundLoads = WeakHashMap<View, BackgroundBitmapTarget>()

    // Compares contents with the models' equals, so any changed field causes a rebind.
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(viewType) {
            TYPE_CATEGORY -> {
                val oldModel = oldItem as CategoryModel
                val newModel = newItem as CategoryModel
                oldModel == newModel
            }
            else -> {
                val oldModel = oldItem as PromotionColoredModel
                val newModel = newItem as PromotionColoredModel
                oldModel == newModel
            }
        }
    }

    // Two rows count as the same section when their boxKeyId values match.
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when(viewType) {
            TYPE_CATEGORY -> {
                val oldModel = oldItem as CategoryModel
                val newModel = newItem as CategoryModel
                oldModel.boxKeyId == newModel.boxKeyId
            }
            else -> {
                val oldModel = oldItem as PromotionColoredModel
                val newModel = newItem as PromotionColoredModel
                oldModel.boxKeyId == newModel.boxKeyId
            }
        }
    }

    override fun bindViewHolder(item: Any, holder: BindingViewHolder<*, *>) {
        when(viewType) {
            TYPE_CATEGORY -> {
                item as CategoryModel
                holder as CategoryViewHolder
                // The new items are submitted only when the inner adapter is a MultiTypeAdapter.
                // Any other adapter is left untouched.
                holder.binding.recyclerView.adapter.let {
                    if (it is MultiTypeAdapter)
                        it.submitList(item.items)
                }
            }
            else -> {
                item as PromotionColoredModel
                holder as PromotionColoredViewHolder
                val view = holder.binding.recyclerView
                val color = item.boxColor
                val gradient = item.boxGradient
                val backgroundImage = item.boxBackground
                // Cancels the previous item's image load, so a late bitmap cannot paint over this
                // item. On the first bind of a view, remove returns null and nothing is cleared.
                backgroundLoads.remove(view)?.let { Glide.with(view.context).clear(it) }

                // A color takes precedence over a gradient or image. If the string is not
                // parseable, the exception is printed and the background is left as it was.
                if (color != null && !TextUtils.isEmpty(color) && !color!!.isBlank() && color != "null") {
                    try {
                        view.setBackgroundColor(
                            if (color != null && !TextUtils.isEmpty(color) && !color.isBlank() && color != "null") Color.parseColor(color)
                            else arrayListOf(Color.parseColor("#e32d20"), Color.parseColor("#a912e0"), Color.parseColor("#12e0e0"), Color.parseColor("#12e031"), Color.parseColor("#e03f12"), Color.parseColor("#bd0883")).random()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (gradient != null && !TextUtils.isEmpty(gradient.replace(",", "")) && !gradient.replace(",", "").isBlank() && gradient.replace(",", "") != "null") {
                    val colors = gradient.split(",")

                    // For example, "#ff0000,#0000ff" draws red to blue from left to right. Only
                    // the first two colors are used, and a single color changes nothing.
                    if (colors.size > 1) {
                        try {
                            view.background = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(Color.parseColor(colors[0]), Color.parseColor(colors[1]))
                            ).apply {
                                this.cornerRadius = 0f
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (backgroundImage != null && !TextUtils.isEmpty(backgroundImage) && !backgroundImage.isBlank() && backgroundImage != "null") {
                    // The target is stored under the view, so the next bind of that view can
                    // cancel this load. The weak keys let a discarded view be garbage collected.
                    backgroundLoads[view] = Glide.with(view.context)
                        .asBitmap()
                        .load(backgroundImage)
                        .into(BackgroundBitmapTarget(view))
                }

                // The inner adapter is looked up through ViewHelper, and submitting is skipped
                // when that lookup returns null.
                ViewHelper.getCustomAdapter(view)?.submitList(item.items)
            }
        }
    }

    // Both row types inflate the same binding; viewType only selects which holder wraps it.
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShopPromotionListBinding.inflate(inflater, parent, false)

        return when(viewType) {
            TYPE_CATEGORY -> CategoryViewHolder(binding, block)
            else -> PromotionColoredViewHolder(binding, block)
        }
    }

    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_PROMOTION_COLORED = 1
    }
}
