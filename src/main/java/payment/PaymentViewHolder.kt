package payment

import app.adapter2.BindingViewHolder
import app.model.WithdrawModel
import app.ui.binding.PaymentBinding

/**
 * One withdrawal row of the wallet; MixedItemAdapter kind 2 binds it.
 */
class PaymentViewHolder(binding: PaymentBinding) : BindingViewHolder<PaymentBinding, WithdrawModel.WithdrawItem>(binding)
