package app.download

/**
 * One queued download: the item id, its file url, cover type, title, category and image. The
 * saved row keeps type as "_cover" and category as "_cat".
 */
class OfflineSource {
    var id: String? = null
    var link: String? = null
    var type: String? = null
    var title: String? = null
    var category: String? = null
    var image: String? = null
    var filePath: String? = null
    var fileName: String? = null
        get() = field ?: link

    val unique_id: String
        get() = id ?: ""
    var url: String?
        get() = link
        set(value) { link = value }
    var path: String?
        get() = link
        set(value) { link = value }
    val localPath: String?
        get() = filePath
    val author: String?
        get() = type
    val date: String?
        get() = category
    val name: String?
        get() = title
}
