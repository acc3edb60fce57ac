/*
 * Invokes FetchCardHistory for the given code via safeCall and writes the result into
 * addressResult.
 */
package app.shop.tasks

import app.cards.FetchCardHistory
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadCouponTask(
    private val model: ShopViewModel,
    private val code: String,
) {
    suspend fun run() {
        model.addressResult.value = model.repository.safeCall { FetchCardHistory(model.repository, code)() }
    }
}
