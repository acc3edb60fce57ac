/*
 * Shows a two-column category grid under a cover area that plays an animated GIF. Cover sizes are
 * computed once from the screen size when the fragment is constructed. `onPreload` applies those
 * sizes to the binding, starts the Glide GIF load and then attaches the adapter after a delay. The
 * adapter is created lazily with a MenuSelectHandler bound to this fragment, so it first exists
 * when the grid is attached.
 */
package app.detail

import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.CategoryAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.data2.StoredInfo
import app.ui.base.BaseBindingFragment
import app.ui.binding.ShelfGridBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import screen.ScreenUtils
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.bouncy.BouncyRecyclerView
import kotlinx.coroutines.delay

class ShelfGridFragment: BaseBindingFragment<ViewBinding>() {

    val adapterLazy: Lazy<CategoryAdapter> = lazy { CategoryAdapter(MenuSelectHandler(this)) }

    /**
     * These sizes chain off each other. On a 1080 px wide screen, `coverHeight` is
     * (int)(0.28*1080)=302, `coverInnerHeight` is (int)(0.28*302)=84 and `coverBottomMargin` is
     * (int)(0.165*302)=49.
     */
    val coverHeight = (0.28 * ScreenUtils.getScreenWidth()).toInt()
    val coverInnerHeight = (0.28 * coverHeight).toInt()
    val coverBottomMargin = (0.165 * coverHeight).toInt()
    /**
     * The width follows the screen height rather than its width; a 1920 px height gives
     * (int)(0.30*1920)=576.
     */
    val coverWidth = (0.30 * ScreenUtils.getScreenHeight()).toInt()

    override fun createBinding(): ViewBinding { return ShelfGridBinding.inflate(layoutInflater) }

    override fun onPreload() {
        val binding = binding as ShelfGridBinding? ?: return
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.coverImage.layoutParams.height = coverHeight
        // The cast requires `coverContainer`'s parent to be a FrameLayout; otherwise it throws
        // before any size is applied to it.
        val coverLayout: FrameLayout.LayoutParams = binding.coverContainer.layoutParams as FrameLayout.LayoutParams
        coverLayout.height = coverInnerHeight
        coverLayout.width = coverWidth
        coverLayout.setMargins(0, 0, 0, coverBottomMargin)
        // The GIF is shown over the placeholder drawable and cross-fades in over 300 ms.
        val request = Glide.with(binding.root).asGif()
            .placeholder(R.drawable.placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .load(R.drawable.lormevio)
        request.transition(DrawableTransitionOptions().transition(DrawableCrossFadeFactory.Builder(300).build())).into(binding.coverContainer)
        // Attach the adapter after a short delay so the layout animation runs
        lifecycleScope.launchWhenCreated {
            delay(200)
            val recyclerView: BouncyRecyclerView = binding.recyclerView
            // Reading `adapterLazy.value` creates the adapter on first use, and any later read
            // returns the same instance.
            recyclerView.adapter = adapterLazy.value
            recyclerView.scheduleLayoutAnimation()
        }
    }

    /**
     * Nothing is released here, so the adapter and cover sizes last as long as the fragment.
     */
    override fun releaseBinding(): Unit {}

    companion object {
        fun newInstance() = ShelfGridFragment()

        /**
         * Returns a new StoredInfo with only the label filled in.
         */
        fun createParams(fragment: ShelfGridFragment, label: String?) = StoredInfo().apply {
            this.label = label
        }
    }
}
