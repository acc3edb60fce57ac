/*
 * Binds an item id and a page number, then sends them to getAllShops as "id" and "page" entries in
 * a string map.
 */
package app.cards

import java.util.HashMap

class FetchItemPageLambda(private val repository: ShopRepository, private val itemId: String, private val page: Int) {
    suspend operator fun invoke() = HashMap<String, String>().run {
        set("id", itemId)
        set("page", page.toString())
        repository.api.getAllShops(this)
    }
}
