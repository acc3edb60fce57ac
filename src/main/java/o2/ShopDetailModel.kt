package o2

import app.comment.Comment
import app.data2.WishlistInfo

/** One festival entry as its page shows it: sender, media addresses, comments and likes. */
class ShopDetailModel {
    var uniqid: String? = null
    var sender: String? = null
    var comment: Comment? = null
    var urls: ArrayList<String> = ArrayList()
    var wishlist: WishlistInfo? = null
}
