/*
 * Shows ChatItem entries as prize cards with a rank badge, title, description, rounded image and
 * optional video and file buttons. Every holder sends taps to the shared itemClickHandler as the
 * tapped position in string form plus an action type, and the handler looks the item up in items.
 * "sent_file" passes the item's filePath to itemClick, and "sent_video" opens
 * MediaPreviewActivity. showRank is fixed at construction and decides, once per holder, whether
 * the file button is shown.
 */
package app.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lormevio.app.App
import com.lormevio.app.R
import app.media3.ChatItem
import com.lormevio.app.ui.activity.MediaPreviewActivity
import app.ui.binding.PrizeCardBinding as PatternLockBinding
import app.util2.ViewHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PrizeMessageAdapter(
    private val showRank: Boolean,
    private val items: ArrayList<ChatItem>,
    itemClick: (prize: String) -> Unit
): RecyclerView.Adapter<PrizeMessageAdapter.PrizeMessageViewHolder>() {

    /**
     * content is a decimal position that is parsed back to an index into items; type values other
     * than the two below are ignored.
     */
    private val itemClickHandler = object : MenuAdapter.ItemClickListener {
        override fun onItemSelected(content: String, type: String) {
            val context = App.context.get()
            val item = items[content.toInt()]

            // A null filePath makes the file tap do nothing.
            when(type) {
                "sent_file" -> item.filePath?.let { itemClick.invoke(it) }
                "sent_video" -> {
                    // When App.context yields no context, the video tap is dropped.
                    if (context !=null) {
                        val intent = Intent(context, MediaPreviewActivity::class.java)
                        intent.putExtra("patch", item.videoPath)
                        intent.putExtra("cover_name", "2")
                        // NEW_TASK lets startActivity run from a context that is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    class PrizeMessageViewHolder(
        val binding: PatternLockBinding,
        onItemClick: MenuAdapter.ItemClickListener,
        showRank: Boolean
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Fonts and the file button's setup are done once per holder because they do not depend on
         * the bound item.
         */
        init {
            binding.titleView.typeface =
                ViewHelper.regularTypeface

            binding.actionButton.typeface =
                ViewHelper.regularTypeface

            binding.subtitleView.typeface =
                ViewHelper.regularTypeface

            binding.secondButton.typeface =
                ViewHelper.regularTypeface

            ViewHelper.setDebouncedClickListener(binding.videoPrize) {
                onItemClick.onItemSelected(absoluteAdapterPosition.toString(), "sent_video")
            }

            if (showRank) {
                ViewHelper.show(binding.sentFile)
                ViewHelper.setDebouncedClickListener(binding.sentFile) {
                    onItemClick.onItemSelected(absoluteAdapterPosition.toString(), "sent_file")
                }
            } else {
                ViewHelper.hide(binding.sentFile)
            }
        }
    }

    override fun onBindViewHolder(holder: PrizeMessageViewHolder, position: Int) {
        val item = items[holder.absoluteAdapterPosition]
        val binding = holder.binding

        // Stars are cleared on every bind because holders are reused; without this, a winner row
        // would gain one more star each time it is rebound.
        binding.patternView.starContainer.removeAllViews()
        // A winner gets a fixed label and one star image sized ViewHelper.toDp(15), with
        // ViewHelper.toDp(2) of margin on each side. Other items go through setRank with their
        // rank.
        if (item.isWinner) {
            binding.patternView.apply {
                ViewHelper.show(this)
                rankText.text = " برنده "
                val size = ViewHelper.toDp(15)
                val imageView = ImageView(context).apply {
                    val layoutParams = LinearLayout.LayoutParams(size, size).apply {
                        marginEnd = ViewHelper.toDp(2)
                        marginStart = ViewHelper.toDp(2)
                    }
                    this.layoutParams = layoutParams
                    setImageResource(R.drawable.ic_small_star)
                }
                starContainer.addView(imageView)
            }
        } else {
            binding.patternView.setRank(item.rank)
        }

        binding.titleView.text = item.title
        binding.actionButton.text = item.description

        // The video button is shown only for a real path: null and the literal text "null" both
        // hide it, while "clip.mp4" shows it.
        if (item.videoPath != null) {
            if (item.videoPath != "null") {
                ViewHelper.show(binding.videoPrize)
            } else {
                ViewHelper.hide(binding.videoPrize)
            }
        } else {
            ViewHelper.hide(binding.videoPrize)
        }

        // The image is center-cropped and given RoundedCorners(15); ic_placeholder shows while
        // loading and bg_app if the load fails.
        Glide.with(holder.itemView.context)
            .asBitmap()
            .centerCrop()
            .load(item.imageUrl)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.bg_app)
            .apply(RequestOptions.bitmapTransform(RoundedCorners( 15)))
            .into(binding.imageView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeMessageViewHolder {
        return PrizeMessageViewHolder(
            binding = PatternLockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick = itemClickHandler,
            showRank = showRank
        )
    }
}
