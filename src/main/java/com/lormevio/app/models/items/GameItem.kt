/*
 * Read-only game entry mapped by Gson, with each SerializedName fixing the JSON key its field is
 * read from.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GameItem (
        @SerializedName("uniqid")
        val uniqid: String,
        @SerializedName("imgURL")
        val imgURL: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("url")
        val url: String
) {
        /**
         * Prints all four fields.
         */
        override fun toString(): String {
                return "GameItem(uniqid=$uniqid, imgURL=$imgURL, title=$title, url=$url)"
        }
}
