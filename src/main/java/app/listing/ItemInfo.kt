package app.listing

import com.lormevio.app.libs.imageselector.bean.ImageInfo

/**
 * One of the user's own service ads as the edit form loads it: ageGroup and gender hold the ids of
 * the chosen options.
 */
data class ItemInfo(
    var id: String? = null,
    var title: String? = null,
    var price: String? = null,
    var state: String? = null,
    var city: String? = null,
    var zone: String? = null,
    var description: String? = null,
    var address: String? = null,
    var categoryId: String? = null,
    var subCategoryId: String? = null,
    var ageGroup: ArrayList<String>? = null,
    var gender: ArrayList<String>? = null,
    var images: ArrayList<ImageInfo>? = null
)
