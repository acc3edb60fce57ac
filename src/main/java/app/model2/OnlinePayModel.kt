package app.model2

import bd.b_2

data class OnlinePayModel(
    @b_2("data")
    val data: OnlinePayItem? = null
) {
    /**
     * link defaults to null, so callers must check it before use.
     */
    data class OnlinePayItem(
        @b_2("link")
        val link: String? = null
    )
}
