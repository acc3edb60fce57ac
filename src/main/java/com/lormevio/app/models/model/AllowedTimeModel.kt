/*
 * Gson-mapped time window of start and end hour and minute, held by AllFilterModel's time1 to
 * time4.
 */
package com.lormevio.app.models.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AllowedTimeModel(
    @SerializedName("start_hour")
    val start_hour: Int,

    @SerializedName("start_minute")
    val start_minute: Int,

    @SerializedName("end_hour")
    val end_hour: Int,

    @SerializedName("end_minute")
    val end_minute: Int,
)
