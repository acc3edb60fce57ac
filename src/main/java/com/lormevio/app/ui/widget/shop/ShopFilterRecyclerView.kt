/*
 * Lists filter tags vertically with a divider between rows. Each row shows a tag title and, when a
 * value is chosen, an indicator plus the chosen value's title. FilterAdapter holds the tag list
 * and turns a click on a row title into the tapped ShopTagItem for the caller's listener.
 * selectedValues reads back every tag whose selectedId counts as set, and the caller has to assign
 * a FilterAdapter for it to return anything but null.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterValueItemBinding
import com.lormevio.app.R
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import app.dialogs.DividerItemDecoration
import app.filter.items.ShopTagItem
import app.util2.ViewHelper

class ShopFilterRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider2)))
        overScrollMode = View.OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
        itemAnimator?.changeDuration = 0
    }

    /**
     * A selectedId counts as set when it is non-null, not blank and not the literal text "null";
     * for example, tags with ids "12", " " and "null" yield only the first. The result is null
     * when the adapter is missing or is not a FilterAdapter.
     */
    val selectedValues: List<ShopTagItem>?
        get() = (adapter as? FilterAdapter)?.shopTags?.filter { !it.selectedId.isNullOrEmpty() && !it.selectedId.isNullOrBlank() && it.selectedId != "null"}

    /**
     * Rows are read straight from shopTags, so the caller must notify the adapter after changing
     * that list for rows to update.
     */
    class FilterAdapter(
        val shopTags: ArrayList<ShopTagItem>,
        val listener: (item: ShopTagItem) -> Unit
    ) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

        /**
         * One lambda per adapter is shared by every holder and maps a clicked position back to the
         * tag at that index.
         */
        val positionClickListener: (Int) -> Unit = { index ->
            val item = shopTags[index]
            listener(item)
        }

        class FilterViewHolder(
            val binding: FilterValueItemBinding,
            click: (Int) -> Unit
        ) : ViewHolder(binding.root) {

            init {

                binding.title.typeface = ViewHelper.regularTypeface
                binding.selectedTxt.typeface = ViewHelper.regularTypeface

                // The position is read when the click happens, not when the row is bound, so a
                // moved row reports its current index; NO_POSITION, which a row being removed can
                // report, is ignored.
                ViewHelper.setDebouncedClickListener(binding.title) {
                    if (absoluteAdapterPosition != RecyclerView.NO_POSITION) click.invoke(absoluteAdapterPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            // The inflated root must be a LinearLayout, because the binding below casts it.
            val view = LayoutInflater.from(parent.context).inflate(2131558677, parent, false)

            // looks up a required child, failing with the id's resource name when it is missing
            fun requireView(id: Int): View {
                val found: View? = ViewBindings.findChildViewById(view, id)
                return found ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }

            val active = requireView(2131361878) as AppCompatImageView
            val image = requireView(2131362276) as AppCompatImageView
            val selectedTxt = requireView(2131362674) as AppCompatTextView
            val title = requireView(2131362859) as AppCompatTextView
            val binding = FilterValueItemBinding(view as LinearLayout, active, image, selectedTxt, title)
            return FilterViewHolder(
                binding,
                positionClickListener
            )
        }

        override fun getItemCount(): Int {
            return shopTags.size
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val tagItem = shopTags[holder.absoluteAdapterPosition]
            val binding = holder.binding
            binding.title.text = tagItem.tagTitle

            val selectedId = tagItem.selectedId
            // The same set-or-not rule as selectedValues decides whether the indicator and the
            // value text are shown.
            if (!selectedId.isNullOrEmpty() && !selectedId.isNullOrBlank() && selectedId != "null") {
                ViewHelper.show(binding.active)
                ViewHelper.show(binding.selectedTxt)
                // The text comes from the first tagValues entry whose valueId equals selectedId;
                // with no match, or with null tagValues, the text is set to null.
                binding.selectedTxt.text = tagItem.tagValues?.firstOrNull { it.valueId == tagItem.selectedId }?.valueTitle
            } else {
                ViewHelper.hide(binding.active)
                ViewHelper.hide(binding.selectedTxt)
            }
        }

    }
}
