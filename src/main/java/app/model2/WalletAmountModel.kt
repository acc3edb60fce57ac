package app.model2

import bd.b_2

data class WalletAmountModel(
    @b_2("data")
    val data: WalletAmount? = null
) {
    /**
     * A response without an amount key leaves the amount at zero.
     */
    data class WalletAmount(
        @b_2("amount")
        val amount: Long = 0L
    )
}
