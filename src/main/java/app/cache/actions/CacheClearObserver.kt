/*
 * Acts as a Boolean callback. On true it launches a coroutine in the host fragment's lifecycle
 * scope that clears Glide's disk cache on the IO dispatcher, then clears Glide's memory cache,
 * deletes the context's cache directory and shows a success toast. On false it does nothing.
 */
package app.cache.actions

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.cache.actions.ProfileFragment as HostFragment
import com.bumptech.glide.Glide
import com.lormevio.app.App
import com.lormevio.app.libs.toast.FancyToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CacheClearObserver(
    private val fragment: HostFragment,
    private val recyclerView: RecyclerView
) : (Boolean) -> Unit {

    override fun invoke(isCacheCleared: Boolean) {
        if (isCacheCleared == true) {

            fragment.lifecycleScope.launch {

                // Only this call runs under Dispatchers.IO. The later steps, including the toast, run in
                // the launch's own context.
                withContext(Dispatchers.IO) {
                    Glide.get(App.context.get()!!).clearDiskCache()
                }

                // Glide requires clearMemory to run on the main thread, which lifecycleScope uses
                // by default, so this call stays outside the IO block.
                Glide.get(App.context.get()!!).clearMemory()
                recyclerView.context?.cacheDir?.deleteRecursively()

                FancyToast.showToast(
                    recyclerView.context, "کش با موفقیت پاک شد",
                    FancyToast.SUCCESS
                )
            }
        }
    }
}
