package app.model2

import bd.b_2

data class WalletModel(
    @b_2("data")
    val data: WalletItem? = null
) {
    /**
     * A response without a link key leaves link null.
     */
    data class WalletItem(
        @b_2("link")
        val link: String? = null
    )
}
