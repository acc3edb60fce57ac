/*
 * Invokes CreateCard with code, name, value and limit on the repository, storing the safeCall
 * result in couponResult.
 */
package app.shop.tasks

import app.cards.CreateCard
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class SubmitOrderTask(
    private val model: ShopViewModel,
    private val code: String,
    private val name: String,
    private val value: String,
    private val limit: Int,
) {
    suspend fun run() {
        model.couponResult.value = model.repository.safeCall { CreateCard(code, name, value, limit, model.repository)() }
    }
}
