package app.listing

import com.lormevio.app.models.items.SlideItem

/**
 * A service ad as its public page shows it. phone is the contact number; isPhone marks a number
 * that takes no SMS. slides holds the main image first, then the gallery.
 */
class ItemDetail {
    var title: String? = null
    var subtitle: String? = null
    var price: String? = null
    var description: String? = null
    var phone: String? = null
    var isPhone: Boolean = false
    var location: String? = null
    var ageGroup: String? = null
    var gender: String? = null
    var address: String? = null
    var category: String? = null
    var publishDate: String? = null
    var isWishlist: Boolean = false
    var slides: ArrayList<SlideItem>? = null
}
