/*
 * Binds a category and a page number, then sends them to getCategoryPage as a string map under the
 * keys "cat" and "page".
 */
package app.cards

import java.util.HashMap

class FetchCategoryPageLambda(private val repository: ShopRepository, private val category: String, private val page: Int) {
    suspend operator fun invoke() = HashMap<String, String>().run {
        set("cat", category)
        set("page", page.toString())
        repository.api.getCategoryPage(this)
    }
}
