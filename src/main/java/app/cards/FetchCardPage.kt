/*
 * Fetches one page of shop comments for an id as a ShopCommentModel.
 */
package app.cards

import app.model2.ShopCommentModel

class FetchCardPage(private val client: ApiClient, private val cardId: String, private val page: Int) {
    suspend operator fun invoke() : ShopCommentModel {
        val q = hashMapOf<String, String>()
        q["id"] = cardId
        // The page goes into the query map as text, so 2 becomes "2".
        q["page"] = page.toString()
        return client.api.getShopComments(q)
    }
}
