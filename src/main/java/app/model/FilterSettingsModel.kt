package app.model

import com.google.gson.annotations.SerializedName

/**
 * The parental restrictions sent on save: the allowed ids of each filter, comma-separated, and
 * four allowed time windows as "startHour,startMinute,endHour,endMinute".
 */
class FilterSettingsModel {
    @SerializedName("age")
    var age: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("cat")
    var cat: String? = null

    @SerializedName("cover")
    var cover: String? = null

    @SerializedName("time1")
    var time1: String? = null

    @SerializedName("time2")
    var time2: String? = null

    @SerializedName("time3")
    var time3: String? = null

    @SerializedName("time4")
    var time4: String? = null
}
