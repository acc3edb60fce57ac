/*
 * Runs CancelInvoice with code and name on the model's repository and stores the safeCall result
 * in policyState.
 */
package app.shop.tasks

import app.cards.CancelInvoice
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadAddressTask(
    private val model: ShopViewModel,
    private val code: String,
    private val name: String,
) {
    suspend fun run() {
        // The trailing () invokes the new operation object; run suspends, so call it from a
        // coroutine.
        model.policyState.value = model.repository.safeCall { CancelInvoice(code, name, model.repository)() }
    }
}
