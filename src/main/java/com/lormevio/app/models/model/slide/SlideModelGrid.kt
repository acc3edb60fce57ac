package com.lormevio.app.models.model.slide

import androidx.annotation.Keep

/** A slide box shown as a two-column grid. */
@Keep
data class SlideModelGrid(
    var box_key_id: String? = null,
    var box_name: String? = null,
    var box_type: String? = null,
    var box_slide_type: String? = null,
    var slideItems: List<Any>? = null
)
