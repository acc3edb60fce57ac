/*
 * Gson-mapped filter entry with id, name and locked keys, where only locked can change afterwards.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class  FilterItem (
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("locked")
        var locked: Boolean
)
