/*
 * Holds a nullable short text and full text pair.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep

@Keep
data class SerialDetailItem(
    var shortText: String?,
    var fullText: String?
)
