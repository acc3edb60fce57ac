package app.data2

import com.lormevio.app.libs.imageselector.bean.ImageInfo

/**
 * The fields of a service ad as the post and edit forms fill them in and send them. state, city
 * and zone hold the uniqids of the chosen province, city and neighbourhood; gender and ageGroup
 * the comma-separated ids of the chosen options.
 */
data class FilterState(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var categoryId: String? = null,
    var subCategoryId: String? = null,
    var state: String? = null,
    var city: String? = null,
    var zone: String? = null,
    var address: String? = null,
    var price: String? = null,
    var gender: String? = null,
    var ageGroup: String? = null,
    var images: ArrayList<ImageInfo>? = null
)
