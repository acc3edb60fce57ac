/*
 * Holder for ShowAllItem rows on the FrameTextBinding layout. Its init calls ViewHelper.hide on
 * the title and makes the subtitle bold and centred.
 */
package app.orders

import android.graphics.Typeface
import android.view.Gravity
import app.adapter2.BindingViewHolder
import app.ui.binding.FrameTextBinding
import app.util2.ViewHelper
import com.lormevio.app.models.shop.items.ShowAllItem

class ShowAllItemViewHolder(
    //----------------------------------------------------------------------------------------------
    binding: FrameTextBinding
): BindingViewHolder<FrameTextBinding, ShowAllItem>(binding) {
    //----------------------------------------------------------------------------------------------

    init {
        ViewHelper.hide(binding.title)
        binding.subtitle.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
        binding.subtitle.setGravity(Gravity.CENTER)
    }
}
