/*
 * Invokes SubmitCardPayment with code, name and amount on the repository, storing the safeCall
 * result in orderResult.
 */
package app.shop.tasks

import app.cards.SubmitCardPayment
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class SubmitPaymentTask(
    private val model: ShopViewModel,
    private val code: String,
    private val name: String,
    private val amount: Int,
) {
    suspend fun run() {
        model.orderResult.value = model.repository.safeCall { SubmitCardPayment(code, name, amount, model.repository)() }
    }
}
