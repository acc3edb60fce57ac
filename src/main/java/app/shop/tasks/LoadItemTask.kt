/*
 * Invokes SubmitReview with code, page, token and locale, passing the safeCall outcome to
 * reviewState.
 */
package app.shop.tasks

import app.cards.SubmitReview
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel

class LoadItemTask(
    private val model: ShopViewModel,
    private val code: String,
    private val page: Int,
    private val token: String,
    private val locale: String,
) {
    suspend fun run() {
        model.reviewState.value = model.repository.safeCall { SubmitReview(code, page, token, locale, model.repository)() }
    }
}
