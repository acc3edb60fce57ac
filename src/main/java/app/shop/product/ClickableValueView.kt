/*
 * Shows one bold text label, inflated from R.layout.bold_text and added as this layout's child,
 * whose text and debounced tap action are set from outside.
 */
package app.shop.product

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.BoldTextBinding
import app.util2.ViewHelper
import com.lormevio.app.R

class ClickableValueView(context: Context) : LinearLayout(context, null, 0) {

	private val binding = BoldTextBinding.bind(LayoutInflater.from(context).inflate(R.layout.bold_text, this, false).also { addView(it) })

	fun setClickCallback(click: () -> Unit) {
		ViewHelper.setDebouncedClickListener(binding.label) {
			click()
		}
	}

	/**
	 * A null value leaves the label's current text unchanged.
	 */
	fun setValue(value: String?) {
		value?.let {
			binding.label.text = it
		}
	}

}
