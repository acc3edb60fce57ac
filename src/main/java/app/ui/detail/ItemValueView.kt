/*
 * Shows one Category as an icon and label row, inflating icon_label_row once and binding it
 * through the SwitchableItemBinding alias.
 */
package app.ui.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.data.Category
import app.ui.binding.IconLabelRowBinding as SwitchableItemBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R

class ItemValueView(context: Context) : LinearLayout(context) {
    var binding: SwitchableItemBinding? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.icon_label_row, this, false).also {
            binding = SwitchableItemBinding.bind(it)
        }.let { addView(it) }
    }

    /**
     * The category's value fills the label, and its icon is loaded as a bitmap fitted to the
     * center. A null category sets null label text and passes a null model to Glide.
     */
    fun setItemValue(category: Category?) {
        binding?.apply {
            label.text = category?.value
            Glide.with(context).asBitmap().load(category?.icon).fitCenter().into(icon)
        }
    }
}
