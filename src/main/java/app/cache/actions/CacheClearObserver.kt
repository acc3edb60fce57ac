package app.cache.actions

import androidx.fragment.app.t0_2
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ContextProvider
import com.bumptech.glide.Glide
import com.lormevio.app.App
import com.lormevio.app.libs.toast.FancyToast
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zd.h0_2

class CacheClearObserver(
    private val fragment: HostFragment,
    private val recyclerView: RecyclerView
) : (Boolean) -> Unit {

    override fun invoke(isCacheCleared: Boolean) {
        // Only true starts clearing. False does nothing.
        if (isCacheCleared == true) {

            t0_2.i(fragment).launch {

                // Only this call runs under h0_2.b. The later steps, including the toast, run in
                // the launch's own context.
                withContext(h0_2.b) {
                    Glide.d(ContextProvider.get(App.contextProvider)).b()
                }

                Glide.d(ContextProvider.get(App.contextProvider)).c()
                // With no context, the deletion is skipped but the success toast still runs.
                recyclerView.context?.cacheDir?.deleteRecursively()

                FancyToast.showToast(
                    recyclerView.context, "کش با موفقیت پاک شد",
                    FancyToast.SUCCESS
                )
            }
        }
    }
}
