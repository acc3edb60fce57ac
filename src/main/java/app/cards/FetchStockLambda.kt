/*
 * Binds a product id and a stock id, then sends both to getPrice as "productId" and "stockId" map
 * entries.
 */
package app.cards

import java.util.HashMap

class FetchStockLambda(private val repository: ShopRepository, private val productId: String, private val stockId: String) {
    /**
     * Each call builds a fresh map, so repeated invocations never share entries.
     */
    suspend operator fun invoke() = HashMap<String, String>().run {
        set("productId", productId)
        set("stockId", stockId)
        repository.api.getPrice(this)
    }
}
