/*
 * Invokes FetchProfile through the model's repository inside safeCall and publishes the outcome to
 * detailState.
 */
package app.shop.tasks

import app.cards.FetchProfile
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadBalanceTask(
    private val model: ShopViewModel,
) {
    suspend fun run() {
        model.detailState.value = model.repository.safeCall { FetchProfile(model.repository)() }
    }
}
