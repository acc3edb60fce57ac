/*
 * Invokes DeleteCard for code via the repository's safeCall and stores the result in
 * logisticsState.
 */
package app.shop.tasks

import app.cards.DeleteCard
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadRatingTask(
    private val model: ShopViewModel,
    private val code: String,
) {
    suspend fun run() {
        model.logisticsState.value = model.repository.safeCall { DeleteCard(model.repository, code)() }
    }
}
