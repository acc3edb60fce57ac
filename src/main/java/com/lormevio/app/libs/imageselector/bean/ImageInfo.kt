package com.lormevio.app.libs.imageselector.bean

/**
 * One entry of the image selector: image is a URL, a resource id or JPEG bytes, imageName the
 * name the server gave it, and the add button is the entry with isLastAddViewData set.
 */
class ImageInfo {
    var image: Any? = null
    var imageName: String? = null
    var isLastAddViewData: Boolean = false
}
