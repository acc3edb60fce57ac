/*
 * Holds a nullable title and image string pair.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep

@Keep
data class SerialHeaderItem(
    var title: String?,
    var image: String?
)
