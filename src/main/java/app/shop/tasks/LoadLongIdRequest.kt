package app.shop.tasks

import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import app.cards.FetchByTimestampLambda

/**
 * Class LoadLongIdRequest: execute fetch by LongId and update the view model's state.
 */
class LoadLongIdRequest(
    private val viewModel: ShopViewModel,
    private val id: Long,
) {
    suspend operator fun invoke() {
        // Repository comes first and the id second; a throw from execute leaves brandState
        // untouched.
        viewModel.brandState.postValue(
            viewModel.repository.safeCall { FetchByTimestampLambda(viewModel.repository, id)() },
        )
    }
}
