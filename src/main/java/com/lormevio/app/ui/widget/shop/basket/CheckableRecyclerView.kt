/*
 * A vertical block with an optional bold title above a list of radio-style rows for PackItem
 * options. bindTags sets or hides the title and installs a new SelectableTagAdapter over the given
 * list. The adapter tracks the choice two ways, as selectedKey holding the chosen id and as each
 * item's selected flag, and its click handler keeps the two in step. Tapping the chosen row again
 * clears the choice. getSelectedItem reads selectedKey back from the current adapter, so it
 * reflects taps, not the flags the data arrived with.
 */
package com.lormevio.app.ui.widget.shop.basket

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding
import app.discount.PackItemModel.PackItem
import kotlin.jvm.JvmOverloads
import app.util2.ViewHelper
import com.google.gson.internal.CoroutineUtils

class CheckableRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    private val title: AppCompatTextView
    private val list: RecyclerView

    init {
        title = AppCompatTextView(context).apply {
            setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.RIGHT
            setPadding(0, 0, ViewHelper.compactGap, ViewHelper.compactGap)
        }

        list = RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // A zero change duration keeps rows from crossfading when the adapter rebinds them
            // after every selection change.
            itemAnimator?.changeDuration = 0
            ViewHelper.addTopDivider(this)
        }

        // Both children share one LayoutParams of full width and wrapped height. The orientation
        // is set to vertical before they are added, so the title stacks above the list.
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).let {
            orientation = VERTICAL
            addView(title, it)
            addView(list, it)
        }
    }

    /**
     * Each call replaces the adapter. selectedKey starts as an empty string rather than an item
     * id, but the radio state shown comes from each item's own selected flag.
     */
    fun bindTags(
        titleVal: String,
        data: ArrayList<PackItem>,
        listener: (PackItem?) -> Unit
    ) {
        if (titleVal.isNotEmpty()) {
            ViewHelper.show(title)
            title.text = titleVal
        } else {
            ViewHelper.hide(title)
        }
        list.adapter = SelectableTagAdapter(data, listener)
    }

    /**
     * Returns null when bindTags has not run yet. Otherwise it returns the last tag whose id
     * equals selectedKey, or null when none matches, for example after the chosen row was tapped
     * off.
     */
    fun getSelectedItem(): PackItem? {
        val adapter = (list.adapter as? SelectableTagAdapter) ?: return null
        return adapter.tags.findLast { it.id == adapter.selectedKey }
    }

    @SuppressLint("NotifyDataSetChanged")
    class SelectableTagAdapter(
        val tags: ArrayList<PackItem>, val listener: (PackItem?) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var selectedKey: String? = ""
        /**
         * With tags A and B and A chosen, tapping B clears every flag, sets the key to B's id and
         * reports B. Tapping B again clears its flag, sets the key to null and reports null. Every
         * row is then rebound.
         */
        private val clickHandler: (position: Int) -> Unit = {
            val selectedItem = tags[it]
            val isChecked = selectedItem.id == selectedKey
            if (!isChecked) {
                tags.forEach { tag -> tag.selected = false }
                selectedKey = selectedItem.id
                tags[it].selected = true
                listener(selectedItem)
            } else {
                tags[it].selected = false
                selectedKey = null
                listener(null)
            }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as SelectableTagViewHolder
            val tag = tags[viewHolder.absoluteAdapterPosition]
            val binding = viewHolder.binding

            tag?.let {
                binding.priceView.text = it.title
                binding.subtitleView.text = it.parseToSpan()
                binding.radioButton.isChecked = it.selected
                with(ViewHelper) {
                    // The price container is shown only for a positive price. titleView receives
                    // the formatted price, while priceView holds the item's title.
                    if (it.price > 0L) {
                        show(binding.priceContainer)
                        binding.titleView.text = CoroutineUtils.formatNumber(it.price)
                    } else {
                        hide(binding.priceContainer)
                    }
                }
            }
        }

        // A "card" item's description holds two values separated by '*': the card number
        // and the number the tracking code is sent to. Other descriptions are shown as they are.
        private fun PackItem.parseToSpan(): SpannableStringBuilder {
            val text = description
            val builder = SpannableStringBuilder()
            try {
                // If a "card" description has no '*', parts has a single element and get(1)
                // throws. The catch then clears the partly built sentence, and the code below
                // shows the raw description instead.
                if (id == "card") {
                    val parts = text?.split("*")
                    builder.append("مبلغ سفارش را به شماره کارت ")
                    builder.color(Color.RED) { bold { append(parts?.get(0)) } }
                    builder.append(" واریز کنید و کد پیگیری را به شماره ")
                    builder.color(Color.RED) { bold { append(parts?.get(1)) } }
                    builder.append(" ارسال نمایید")
                    return builder
                }
            } catch (e: Exception) {
                e.printStackTrace()
                builder.clear()
            }
            // Only text that is non-empty, not blank and not the literal word "null" is shown. In
            // every other case an empty builder is returned.
            if (text != null && !TextUtils.isEmpty(text) && !text.isBlank() && text != "null") {
                builder.append(text)
            }
            return builder
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // All holders share the adapter's clickHandler, so the selection logic lives in one
            // place.
            return SelectableTagViewHolder(binding, clickHandler)
        }

        override fun getItemCount(): Int {
            return tags.size
        }

        class SelectableTagViewHolder(
            val binding: RadioItemBinding,
            click: (position: Int) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {
            init {
                with(ViewHelper) {
                    binding.priceView.setTypeface(regularTypeface, Typeface.BOLD)
                    binding.titleView.setTypeface(regularTypeface, Typeface.BOLD)
                    binding.subtitleView.setTypeface(regularTypeface)

                    setDebouncedClickListener(binding.root) {
                        // Taps on a holder with no current adapter position are ignored.
                        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) click(absoluteAdapterPosition)
                    }
                }
            }
        }
    }
}
