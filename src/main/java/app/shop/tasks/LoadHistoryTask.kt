/*
 * Invokes LoadItem for code through safeCall and writes policyState, the same state
 * LoadAddressTask writes.
 */
package app.shop.tasks

import app.cards.LoadItem
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadHistoryTask(
    private val model: ShopViewModel,
    private val code: String,
) {
    suspend fun run() {
        // Whichever of the two tasks assigns last leaves its value in policyState.
        model.policyState.value = model.repository.safeCall { LoadItem(model.repository, code)() }
    }
}
