/*
 * Shows a shop item's buy control that switches between a plain select state and a quantity state,
 * driven by setCurrentNumber. The constructor inflates the slider_page layout, applies the
 * XML-configurable background and text color once, and wires the delete, add and image-switcher
 * helpers to this view. Selecting in the plain state shows a progress indicator and calls the
 * registered ItemClickListener. The indicator stays up until setCurrentNumber is called again,
 * since both of its branches hide it.
 */
package com.lormevio.app.ui.widget.shop

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import buyactions.AddClickListener
import buyactions.DeleteClickListener
import buyactions.ImageSwitcherFactory
import com.lormevio.app.R
import app.ui.binding.SliderPageBinding
import app.util2.ViewHelper

class BuyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: SliderPageBinding
    var backgroundRes = R.drawable.round_crop1_square_white_background
    var textColor = Color.WHITE
    /**
     * Current quantity; zero or below means the plain state is shown instead of a count.
     */
    var number = 0
    var itemClickListener: ItemClickListener? = null

    companion object {
        /**
         * Threshold in setCurrentNumber: a count at or below it shows the plain state instead of
         * the quantity.
         */
        const val NO_VALUE = 0
    }

    init {

        // Inflated without attaching so that addView below adds it as the single child and the
        // binding can be bound to that root.
        val rootView = LayoutInflater.from(context).inflate(R.layout.slider_page, this, false)

        addView(rootView)

        binding = SliderPageBinding.bind(rootView)

        if (attrs != null) {
            // XML attributes override the field defaults and must be read before the views below
            // are styled, because styling happens only here.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuyView)
            textColor = typedArray.getColor(R.styleable.BuyView_textColor, Color.WHITE)
            backgroundRes = typedArray.getResourceId(
                R.styleable.BuyView_backgroundRes,
                R.drawable.round_crop1_square_white_background
            )
            typedArray.recycle()
        }

        binding.itemRootLayout.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.progressBar.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.normalView.setTextColor(textColor)
        binding.numberTxt.setTextColor(textColor)
        ViewHelper.tintImage(binding.addImg, textColor)

        ViewHelper.setDebouncedClickListener(binding.deleteBtn, DeleteClickListener(this))
        ViewHelper.setDebouncedClickListener(binding.addBtn, AddClickListener(this))
        binding.themeImageSwitcher.setFactory(ImageSwitcherFactory(context, this))
        binding.themeImageSwitcher.setInAnimation(context, android.R.anim.fade_in)
        binding.themeImageSwitcher.setOutAnimation(context, android.R.anim.fade_out)
        binding.progress.setDotTint(textColor)
    }

    abstract class ItemClickListener {
        open fun onSelect() {}
        abstract fun onRemove()
        abstract fun onAdd()
    }

    /**
     * Reached from setCurrentNumber only with a positive number: 1 shows the plain shopping icon,
     * and 2 or more shows the slashed one, e.g. number 3 gives shopping_slashed_icon.
     */
    fun refreshIcon() {
        binding.themeImageSwitcher.setImageResource(
            if (number <= 1)
                R.drawable.shopping_icon
            else
                R.drawable.shopping_slashed_icon
        )
        hideProgress()
    }

    fun showNormal() {
        // Resetting to 0 keeps number consistent with the plain state, even when entered with a
        // negative count.
        number = 0
        ViewHelper.show(binding.textView)
        ViewHelper.hide(binding.numberView)
        hideProgress()
        ViewHelper.show(binding.normalView)
        // The listener is re-registered on every call and read at click time, so a listener set
        // later through setOnItemClick is still used; with none set, the click does nothing and no
        // progress appears.
        ViewHelper.setDebouncedClickListener(binding.normalView) {
            val local = itemClickListener
            if (local != null) {
                showProgress()
                local.onSelect()
            }
        }
    }

    fun showNumber() {
        ViewHelper.hide(binding.textView)
        ViewHelper.show(binding.numberView)
        ViewHelper.show(binding.numberTxt)
        binding.numberTxt.text = number.toString()
    }

    fun showProgress() {
        ViewHelper.show(binding.progressBar)
        ViewHelper.show(binding.progress)
    }

    fun hideProgress() {
        ViewHelper.hide(binding.progressBar)
        ViewHelper.hide(binding.progress)
    }

    fun setCurrentNumber(number: Int) {
        this.number = number
        if (number <= NO_VALUE) {
            showNormal()
        } else {
            showNumber()
            refreshIcon()
        }
    }

    fun setOnItemClick(onItemClick: ItemClickListener?) {
        this.itemClickListener = onItemClick
    }
}
