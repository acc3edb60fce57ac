/*
 * Shows a horizontally paged photo slider for one item and loads image URLs one page at a time.
 * onPreload wires up the adapter, the layout manager, the snap helper and SliderScrollListener,
 * while onReady requests the current page. HorizontalPhotoResultHandler appends the URLs it
 * receives, records totalPages and advances page. The loading and reachedEnd flags keep the
 * listener from requesting a page while one is still loading or after the last one.
 */
package app.detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.PhotoAdapter
import app.api.callbacks.ServiceRepository
import app.data2.IntentLauncher
import app.net.callback.ApiCallback
import app.ui.base.BaseBindingFragment
import app.ui.binding.SliderBinding

@Suppress("DEPRECATION")
class SliderFragment : BaseBindingFragment<SliderBinding>() {

    var uniqueId: String = ""

    var adapter: PhotoAdapter? = null

    var page = 1
    var reachedEnd = false
    var loading = false

    var totalPages = 0
    /**
     * One-based index of the first visible photo, used as the counter's numerator; it starts at
     * START_INDEX + 1, which is 1.
     */
    var currentPosition = START_INDEX + 1

    override fun createBinding(): SliderBinding =
        SliderBinding.inflate(layoutInflater)

    override fun readArguments(args: Bundle) {
        uniqueId = args.getString("uniqid").toString()
    }

    override fun onPreload() {
        binding?.loadingView?.show()

        adapter = PhotoAdapter()

        val lm = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding?.let { b ->

            with(b.recyclerView) {
                layoutManager = lm
                adapter = this@SliderFragment.adapter

                // The snap helper makes each fling settle on a single photo, so the first visible
                // position matches the photo shown.
                PagerSnapHelper().attachToRecyclerView(this)

                addOnScrollListener(SliderScrollListener(lm, this@SliderFragment, b))
            }
        }
    }

    override fun onReady() {
        binding?.loadingView?.show()

        loading = true

        val callback = HorizontalPhotoResultHandler(this)

        ServiceRepository.instance.loadSliderImages(
            uniqueId,
            page,
            callback
        )
    }

    override fun releaseBinding() {
        adapter = null
    }

    internal class HorizontalPhotoResultHandler(
        private val fragment: SliderFragment
    ) : ApiCallback {

        override fun onResult(success: Boolean, result: IntentLauncher?) {

            // loading is cleared before anything else, so the scroll listener can request again
            // even after a failed call.
            fragment.loading = false

            if (success) {

                val urls = result?.payload as? ArrayList<String>

                if (urls != null) {

                    val total = result?.target as? Int

                    if (total != null)
                        fragment.totalPages = total

                    //add page counter
                    if (fragment.currentPosition == 1) {
                        // The counter is written here only while the slider is still at position
                        // 1; after that, SliderScrollListener updates it whenever scrolling stops.
                        fragment.binding?.counterText?.text = "1/${fragment.totalPages}"
                    }

                    if (urls.isNotEmpty()) {

                        val a = fragment.adapter
                        if (a != null) {

                            // Only the new range is notified: with 10 URLs already held and 5
                            // returned, positions 10 to 14 are inserted.
                            val start = a.photoUrls.size
                            a.photoUrls.addAll(urls)

                            a.notifyItemRangeInserted(start, urls.size)
                        }

                    } else {
                        fragment.reachedEnd = true
                    }

                } else {
                    fragment.reachedEnd = true
                }

                // page advances after every successful response, including an empty one.
                fragment.page++

            } else {
                fragment.showLoadingOverlay()
            }

            fragment.binding?.loadingView?.hide()
        }
    }

    companion object {
        private const val START_INDEX = 0
    }
}
