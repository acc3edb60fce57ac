/*
 * Handles a withdraw item click by showing the loading view and launching a SubmitPaymentTask in
 * the view model's scope.
 */
package app.cache.actions

import app.ui.binding.DetailPageBinding
import kotlinx.coroutines.launch
import app.model.WithdrawModel
import app.shop.tasks.SubmitPaymentTask
import app.coroutines.MiscUtils

class ShopItemClickHandler(
    private val binding: DetailPageBinding,
    private val fragment: ShopFragment2
) : (WithdrawModel.WithdrawItem) -> Unit {

    override fun invoke(item: WithdrawModel.WithdrawItem) {
        binding.loading.show()

        fragment.viewModel.apply {
            val card = item.card
            val name = item.name
            val amount = item.amount

            // A null card or name is passed as an empty string. The loading view is not hidden
            // here.
            MiscUtils.getViewModelScope(this).launch { SubmitPaymentTask(this@apply, card ?: "", name ?: "", amount).run() }
        }

    }

}
