/*
 * Gson-mapped bundle of filter option lists and time windows, each field bound to its JSON key by
 * @SerializedName and nested in LockedFilterMain as data.
 */
package com.lormevio.app.models.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.lormevio.app.models.items.FilterItem

/**
 * Every field is nullable, so a key missing from the JSON leaves that list or time window null
 * rather than empty.
 */
@Keep
data class AllFilterModel(
    @SerializedName("age")
    val age: ArrayList<FilterItem>?,

    @SerializedName("gender")
    val gender: ArrayList<FilterItem>?,

    @SerializedName("cat")
    val cat: ArrayList<FilterItem>?,

    @SerializedName("cover")
    val cover: ArrayList<FilterItem>?,

    @SerializedName("category")
    val category: ArrayList<FilterItem>?,

    @SerializedName("festival_cat")
    val festival_cat: ArrayList<FilterItem>?,

    @SerializedName("service_cat")
    val service_cat: ArrayList<FilterItem>?,

    @SerializedName("shop_cat")
    val shop_cat: ArrayList<FilterItem>?,

    @SerializedName("time1")
    val time1: AllowedTimeModel?,

    @SerializedName("time2")
    val time2: AllowedTimeModel?,

    @SerializedName("time3")
    val time3: AllowedTimeModel?,

    @SerializedName("time4")
    val time4: AllowedTimeModel?,
)
