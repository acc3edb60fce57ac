/*
 * Builds a code-entry panel: the constructor inflates view_off_code, resolves its children into a
 * ViewOffCodeBinding and sets up a horizontal list laid out in reverse. Callers register a handler
 * with setCallBack, which reads the input when offConfirm is clicked and passes on only usable
 * text. After that, the panel shows either a list of TagValueItem entries through setListType or a
 * single amount through setPriceType, and each of these hides the other's view. clearViews hides
 * the list, the amount and the gift frame together. Every setter returns early while binding is
 * null.
 */
package com.lormevio.app.ui.widget.shop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import com.lormevio.app.ui.widget.textbase.IrsansEditText
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SquareItemBinding
import app.ui.binding.ViewOffCodeBinding
import com.bumptech.glide.request.RequestOptions
import app.filter.items.TagValueItem
import androidx.core.content.ContextCompat
import app.util2.ViewHelper

class OffCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Assigned once in init; because the property is a public var, the methods still check it for
     * null before use.
     */
    var binding: ViewOffCodeBinding? = null

    init {

        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // the single child of this LinearLayout.
        val view = inflater.inflate(R.layout.view_off_code, this, false)
        addView(view)

        // Fails the same way a generated view binding does when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup goes through missingView when its child is absent, so construction fails at
        // once instead of leaving a partly filled binding.
        val giftFrame = ViewBindings.findChildViewById(view, R.id.giftFrame) as LinearLayout? ?: missingView(R.id.giftFrame)
        val offConfirm = ViewBindings.findChildViewById(view, R.id.offConfirm) as AppCompatImageView? ?: missingView(R.id.offConfirm)
        val offCost = ViewBindings.findChildViewById(view, R.id.offCost) as IrsansTextView? ?: missingView(R.id.offCost)
        val codeInput = ViewBindings.findChildViewById(view, R.id.codeInput) as IrsansEditText? ?: missingView(R.id.codeInput)
        val offRecycler = ViewBindings.findChildViewById(view, R.id.offRecycler) as RecyclerView? ?: missingView(R.id.offRecycler)
        val offType = ViewBindings.findChildViewById(view, R.id.offType) as IrsansBoldTextView? ?: missingView(R.id.offType)

        // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException
        // is thrown here.
        binding = ViewOffCodeBinding(
            view as LinearLayout,
            giftFrame,
            offConfirm,
            offCost,
            codeInput,
            offRecycler,
            offType
        )

        // reverseLayout true starts the row from its end, so in a left-to-right layout the first
        // item sits at the right edge.
        val layoutManager = LinearLayoutManager(context, HORIZONTAL, true)
        binding!!.offRecycler.layoutManager = layoutManager
        binding!!.offRecycler.overScrollMode = View.OVER_SCROLL_NEVER
        binding!!.offRecycler.isNestedScrollingEnabled = false

        // A zero change duration makes rebinds apply at once instead of running the change
        // animation.
        binding!!.offRecycler.itemAnimator?.changeDuration = 0
    }

    /**
     * The adapter is removed as well as hidden, so no old items stay bound until setListType
     * installs a new one.
     */
    fun clearViews() {
        if (binding == null) return
        binding!!.offRecycler.adapter = null
        ViewHelper.hide(binding!!.offRecycler)
        ViewHelper.hide(binding!!.offCost)
        ViewHelper.hide(binding!!.giftFrame)
    }

    /**
     * Returns an empty string when the binding, the input or its text is null, so callers never
     * receive null.
     */
    fun getCode(): String = binding?.codeInput?.text?.toString() ?: ""

    /** The entered code, as [getCode] gives it. */
    @get:JvmName("enteredCode")
    val code: String get() = getCode()

    /**
     * Replaces any earlier listener on offConfirm; the binding is captured here, so later
     * reassigning the property does not change what the listener reads.
     */
    fun setCallBack(callBack: (String) -> Unit) {
        val binding = binding ?: return
        ViewHelper.setDebouncedClickListener(binding.offConfirm) {
            val code = binding.codeInput.text.toString()
            // Empty, whitespace-only or literal "null" text shows a warning toast and skips the
            // callback; for example "  " is rejected, while " A1 " is passed on untrimmed.
            if (TextUtils.isEmpty(code) || code.isBlank() || code == "null")
                FancyToast.showToast(
                    context,
                    "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f!",
                    FancyToast.WARNING
                )
            else callBack.invoke(code)
        }
    }

    /**
     * The new adapter keeps a reference to the given list rather than a copy, so later changes to
     * items appear only once the adapter is notified.
     */
    fun setListType(items: ArrayList<TagValueItem>) {
        if (binding == null) return
        ViewHelper.hide(binding!!.offCost)
        ViewHelper.show(binding!!.offRecycler)
        val adapter = CodeListAdapter(items)
        binding!!.offRecycler.adapter = adapter
    }

    /**
     * Reveals giftFrame; only clearViews hides it again.
     */
    fun setOffType(off_type: String) {
        if (binding == null) return
        binding!!.offType.text = off_type
        ViewHelper.show(binding!!.giftFrame)
    }


    /**
     * The reverse of setListType; a null price is interpolated into the template as the text null.
     */
    @SuppressLint("SetTextI18n")
    fun setPriceType(price: String?) {
        if (binding == null) return
        ViewHelper.hide(binding!!.offRecycler)
        ViewHelper.show(binding!!.offCost)
        binding!!.offCost.text =
            "\u062a\u062e\u0641\u06cc\u0641 \u0627\u0639\u0645\u0627\u0644 \u0634\u062f\u0647:  $price \u062a\u0648\u0645\u0627\u0646"
    }

    /**
     * Binds each TagValueItem to a square item that shows its valueTitle and, when value is a
     * usable string, an image loaded from it.
     */
    class CodeListAdapter(val items: ArrayList<TagValueItem>) :
        RecyclerView.Adapter<CodeListAdapter.ItemViewHolder>() {

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[holder.absoluteAdapterPosition]
            val binding = holder.binding
            item?.let { model ->
                binding.titleView.text = model.valueTitle
                val img = model.value

                // A null, blank or literal "null" value hides iconContainer, and any other value
                // shows it, so a recycled holder never keeps the previous item's icon state.
                if (img == null || TextUtils.isEmpty(img) || img.isBlank() || img == "null")
                    ViewHelper.hide(binding.iconContainer)
                else {
                    ViewHelper.show(binding.iconContainer)
                    // The load is tied to the item view's lifecycle and sized to 100 by 100
                    // pixels, and its target is binding.linearLayout cast to an image view.
                    Glide.with(holder.itemView)
                        .asBitmap().load(model.value)
                        .override(100, 100)
                        .apply(RequestOptions())
                        .into(binding.linearLayout as AppCompatImageView)
                }

                // Runs on every bind, replacing the background and white text colour that
                // ItemViewHolder sets at creation; tick is always hidden.
                holder.itemView.setBackgroundResource(R.drawable.fnt_select_shop_basket)
                binding.titleView.setTextColor(Color.BLACK)
                ViewHelper.hide(binding.tick)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemBinding = SquareItemBinding.inflate(inflater, parent)
            return ItemViewHolder(itemBinding)
        }

        /**
         * The styling in init runs once per created view, so anything here that onBindViewHolder
         * also sets is overwritten on the first bind.
         */
        class ItemViewHolder(val binding: SquareItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.titleView.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
                binding.root.setBackgroundResource(R.drawable.fnt_squre_item)
                binding.titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
        }
    }
}
