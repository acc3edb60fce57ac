/*
 * Shows a confirmation dialog for one withdrawal item; only the dialog's listener shows the
 * fragment's loading indicator and calls loadCoupon with that item's id.
 */
package app.cache.actions

import app.dialogs.showMessageDialog
import app.model.WithdrawModel
import app.ui.binding.DetailPageBinding

/**
 * Asks for confirmation before cancelling a withdrawal request.
 */
class ShowConfirmDialogAction(
    private val fragment: ShopFragment2,
    private val binding: DetailPageBinding,
    private val item: WithdrawModel.WithdrawItem
) : () -> Unit {

    override fun invoke() {
        showMessageDialog(
            fragment.activity,
            "آیا از لغو درخواست برداشت وجه مطمئن هستید؟",
            lister = {
                binding.loading.show()
                fragment.viewModel.loadCoupon(item.id)
            }
        )
    }
}
