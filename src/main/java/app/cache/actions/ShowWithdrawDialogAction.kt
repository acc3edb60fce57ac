/*
 * Opens the withdraw dialog for one existing item; on apply it shows the loading indicator and
 * submits the edited card, name and amount under the item's own id.
 */
package app.cache.actions

import app.model.WithdrawModel
import app.ui.binding.DetailPageBinding
import com.lormevio.app.libs.dialog.WithdrawDialog

/**
 * Opens the withdraw dialog for an existing item and submits the edited order.
 */
class ShowWithdrawDialogAction(
    private val fragment: ShopFragment2,
    private val item: WithdrawModel.WithdrawItem,
    private val binding: DetailPageBinding
) : () -> Unit {

    override fun invoke() {
        // If the fragment has no activity, the method returns without showing anything.
        WithdrawDialog.showDialog(fragment.activity ?: return, item, {
            binding.loading.show()
            fragment.viewModel.submitOrder(
                item.id,
                it.card,
                it.name,
                it.amount
            )
        }
        )
    }
}
