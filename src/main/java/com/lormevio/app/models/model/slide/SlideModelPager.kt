package com.lormevio.app.models.model.slide

import androidx.annotation.Keep

/** A slide box shown as a paging banner. */
@Keep
data class SlideModelPager(
    var box_key_id: String? = null,
    var box_name: String? = null,
    var box_type: String? = null,
    var box_slide_type: String? = null,
    var slideItems: List<Any>? = null
)
