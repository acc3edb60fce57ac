/*
 * Invokes FetchItem for code through safeCall and publishes the outcome to supportState.
 */
package app.shop.tasks

import app.cards.FetchItem
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadWishlistTask(
    private val model: ShopViewModel,
    private val code: String,
) {
    suspend fun run() {
        model.supportState.value = model.repository.safeCall { FetchItem(model.repository, code)() }
    }
}
