/*
 * Horizontal list section inflated from a view binding with title, subtitle, icon, a more card and
 * a RecyclerView; setItems or setAdapter fill the list, while applyStyle and resetState trim the
 * header.
 */
package app.ui.detail

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.RowItem
import app.adapter.RowItemAdapter
import app.adapter2.MultiTypeAdapter
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper
import java.util.ArrayList

class SectionView(context: Context) : FrameLayout(context, null, 0) {

    var binding: HorizontalListItemBinding? = null

    init {
        // Attached immediately (last argument true), so the binding's root becomes this frame's
        // child.
        binding = HorizontalListItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        binding?.apply {
            title.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
            subtitle.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
        }
    }

    fun setIcon(icon: Int) {
        // load with an Int treats it as a drawable resource id; nothing happens if the binding is
        // null.
        binding?.icon?.let { imageView ->
            Glide.with(context)
                .asDrawable()
                .load(icon)
                .into(imageView)
        }
    }

    fun applyStyle() {
        binding?.apply {
            subtitle.setPadding(0, ViewHelper.compactGap, ViewHelper.compactGap, 0)
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            ViewHelper.hideWithFade(icon)
        }
    }

    /**
     * Hides the title and makes the more card neither focusable nor clickable, without changing
     * the card's visibility.
     */
    fun resetState() {
        binding?.title?.let { ViewHelper.hideWithFade(it) }
        binding?.card?.apply {
            this.apply {
                isFocusable = false
                isClickable = false
            }
        }
    }

    fun setItems(items: ArrayList<Any>, itemClick: (RowItem) -> Unit) {
        binding?.list?.adapter = RowItemAdapter(
            items,
            itemClick
        )
    }

    /**
     * Null when no adapter is set or the current one is not a MultiTypeAdapter.
     */
    val adapter: MultiTypeAdapter? get() =
        binding?.list?.adapter as? MultiTypeAdapter

    val moreView: View? get() =
        binding?.card

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        binding?.list?.adapter = adapter
    }

    /**
     * Writes the subtitle view, not title; the subtitle is also what applyStyle restyles.
     */
    fun setTitle(title: String?) {
        binding?.subtitle?.text = title
    }

}
