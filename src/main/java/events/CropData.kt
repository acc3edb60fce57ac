package events

/** Posted on EventBus with a cropped image. */
class CropData {
    var bytes: ByteArray? = null
    var title: String? = null
}
