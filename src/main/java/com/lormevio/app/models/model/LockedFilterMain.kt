/*
 * Gson-mapped response wrapper pairing a status flag with an AllFilterModel payload.
 */
package com.lormevio.app.models.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LockedFilterMain(
    @SerializedName("status")
    val status: Boolean?,

    @SerializedName("data")
    val data: AllFilterModel?,
)
