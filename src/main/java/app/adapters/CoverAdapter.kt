/*
 * Binds each cover row: the row's inner RecyclerView gets a background, then receives the model's
 * items. The background is a solid colour if one is given, else a two-colour left-to-right
 * gradient, else a remote image loaded with Glide. createViewHolder sizes the row, and
 * CoverViewHolder installs the inner adapter that the items are submitted to. backgroundLoads
 * links each recycled view to its pending image load, so a rebind can cancel the old load before
 * choosing a new background.
 */
package app.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ViewBinder
import app.ui.actions.GridBackgroundLoader
import app.ui.binding.HorizontalGridBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.models.model.cover.CoverModel
import java.util.WeakHashMap

class CoverAdapter(val onItemClick: (Any) -> Unit) :
    ViewBinder<CoverModel, CoverViewHolder>(CoverModel::class.java) {

    /** The image load of the row each view showed last, cleared when the view is bound again. */
    private val backgroundLoads = WeakHashMap<View, GridBackgroundLoader>()

    override fun bindViewHolder(model: CoverModel, viewHolder: CoverViewHolder) {
        with(viewHolder.binding.recyclerView) {
            val box_color = model.box_color
            val box_gradient: String? = model.box_gradient
            val box_background: String? = model.box_background

            // Clearing the old background and cancelling the previous image load comes first, so a
            // recycled view never keeps the last row's look and a late image can't land on the new
            // row.
            background = null
            backgroundLoads.remove(this)?.let { Glide.with(context).clear(it) }

            // Background: solid colour first, then a two-colour gradient, then a remote image
            if (!box_color.isNullOrEmpty() && !box_color.isBlank() && box_color != "null") {
                if (box_color.isNotEmpty()) {
                    try {
                        // An unparseable colour string is only logged, so the background stays
                        // cleared.
                        setBackgroundColor(Color.parseColor(box_color))
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                } else {
                    val colors = arrayListOf(
                        Color.parseColor("#e32d20"),
                        Color.parseColor("#a912e0"),
                        Color.parseColor("#12e0e0"),
                        Color.parseColor("#12e031"),
                        Color.parseColor("#e03f12"),
                        Color.parseColor("#bd0883")
                    )
                    setBackgroundColor(colors.random())
                }
            } else {
                // Commas are stripped only for the emptiness test, so a value of just commas such
                // as ",," counts as empty and falls through to the image branch.
                val gradient = box_gradient?.replace(",", "")

                if (!gradient.isNullOrEmpty() && !gradient.isBlank() && gradient != "null") {
                    // For "#ff0000,#0000ff" the split gives two entries, red on the left and blue
                    // on the right. Entries past the second are ignored. A single colour leaves
                    // the background cleared and does not fall back to the image.
                    val colors = box_gradient?.split(",")
                    if (colors!!.size > 1) {
                        // A malformed colour is caught here, leaving the background cleared.
                        try {
                            val startColor: Int = Color.parseColor(colors[0])
                            val endColor: Int = Color.parseColor(colors[1])
                            val gradientDrawable = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(startColor, endColor)
                            )

                            gradientDrawable.cornerRadius = 0f
                            this.background = gradientDrawable
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (!box_background.isNullOrEmpty() && !box_background.isBlank() && box_background != "null") {
                    // The returned target is kept so the next bind of this view can clear it.
                    backgroundLoads[this] = Glide.with(this.context).asBitmap().load(box_background).into(GridBackgroundLoader(this))
                }
            }


            // If ViewHelper finds no adapter on the view, the items are not submitted.
            ViewHelper.getCustomAdapter(this)?.submitList(model.items)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CoverViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.row_movie_or_sub_box, parent, false)
        val binding = HorizontalGridBinding.bind(rootView)

        // The row gets compactGap above and below, both as margin and as inner padding.
        val lp: MarginLayoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, ViewHelper.compactGap, 0, ViewHelper.compactGap)
        }

        binding.recyclerView.apply {
            setPadding(0, ViewHelper.compactGap, 0, ViewHelper.compactGap)
            layoutParams = lp
        }
        return CoverViewHolder(binding, onItemClick)
    }

    /**
     * Rows match by box_key_id, and a matched row is redrawn only when the models are not equal.
     */
    override fun areItemsTheSame(oldItem: CoverModel, newItem: CoverModel): Boolean =
        oldItem.box_key_id == newItem.box_key_id

    override fun areContentsTheSame(oldItem: CoverModel, newItem: CoverModel): Boolean = oldItem == newItem

}
