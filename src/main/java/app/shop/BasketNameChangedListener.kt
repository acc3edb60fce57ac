/*
 * Reacts to a new basket name by setting it on the checkout fragment's address, serializing that
 * address to a private file off the main thread, then opening the basket screen. Write failures
 * are only printed, so navigation happens either way.
 */
package app.shop

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.lormevio.app.App
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasketNameChangedListener(private val fragment: CheckoutFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.address.basketName = name
        fragment.lifecycleScope.launch {
            // Persist the basket details before moving on
            withContext(Dispatchers.IO) {
                val details = fragment.address
                try {
                    val context = App.context.get()
                    val fos = context?.openFileOutput("basket.det", Context.MODE_PRIVATE)
                    val out = ObjectOutputStream(fos)
                    out.writeObject(details)
                    out.close()
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This runs after withContext returns, so the file write has already finished or
            // failed.
            fragment.navigator?.openFragment(BasketFragment())
        }
    }
}
