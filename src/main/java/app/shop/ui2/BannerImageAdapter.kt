/*
 * Binds banner pages that show an image loaded from a URL string, and forwards any page tap to an
 * optional listener. Each bind first cancels the pending load job kept for the same ImageView in a
 * weak map. It then starts a new job that builds the Glide request on the IO dispatcher and hands
 * it to the ImageView on the main thread.
 */
package app.shop.ui2

import android.widget.ImageView
import app.util2.ViewHelper
import com.zhpan.bannerview.BannerViewHolder
import com.bumptech.glide.Glide
import com.lormevio.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

class BannerImageAdapter(private val listener: OnBannerClickListener?) :
    com.zhpan.bannerview.BaseBannerAdapter<String>() {

    /**
     * Holds at most one pending job per ImageView; weak keys let a discarded ImageView be
     * collected without an explicit removal here.
     */
    private val loadJobs = WeakHashMap<ImageView, Job>()

    interface OnBannerClickListener {
        fun onBannerClick()
    }

    override fun onDataChanged() {
    }

    override fun bindData(holder: BannerViewHolder, data: String?) {
        val context = holder.itemView.context

        val imageView = holder.contentView() as ImageView?

        ViewHelper.setDebouncedClickListener(holder.itemView) {
            listener?.onBannerClick()
        }

        // The tap listener is set before this check, so a page whose content view is null still
        // reports taps.
        imageView ?: return

        // Stops the job from this view's previous bind if it has not yet reached into, so an older
        // URL cannot be set after a newer one; a null URL then leaves the view with no new load.
        loadJobs.remove(imageView)?.cancel()

        data ?: return

        ViewHelper.show(imageView)

        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        // The request is built in the background; only the final load runs on the main thread.
        loadJobs[imageView] = CoroutineScope(Dispatchers.IO).launch {
            val imgLoader = Glide.with(context)
                .asBitmap()
                .load(data)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.ic_error)
                .fitCenter()

            withContext(Dispatchers.Main) {
                imgLoader.into(imageView)
            }
        }
    }
}
