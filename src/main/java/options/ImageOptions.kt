package options

import com.bumptech.glide.request.RequestOptions

/** Glide request options shared by image loads. */
object ImageOptions {

    /** The profile picture: cropped to a circle. */
    @JvmStatic
    fun createOptions(): RequestOptions = RequestOptions.circleCropTransform()
}
