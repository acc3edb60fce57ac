/*
 * Models one slide, filled from a JSON object by fromJson and Serializable through Java object
 * streams; link, a JSONObject, is transient and travels as its JSON text.
 */
package com.lormevio.app.models.items

import androidx.annotation.Keep

import com.google.gson.internal.CoroutineUtils

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

import org.json.JSONObject

@Keep
data class SlideItem(
    @JvmField var slideImage: String? = null,
    var typeCode: String? = null,
    var typeName: String? = null,
    var boxSlideType: String? = null,
    @Transient var link: JSONObject? = null
) : Serializable {

    /**
     * Writes link after the default fields, as text or as null; readObject must read back in this
     * same order.
     */
    private fun writeObject(output: ObjectOutputStream) {
        output.defaultWriteObject()
        output.writeObject(link?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        link = (input.readObject() as String?)?.let { JSONObject(it) }
    }

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject?): SlideItem {
            // A null json leaves every field null, and boxSlideType is never filled here.
            return SlideItem().apply {
                json?.let {
                    slideImage = CoroutineUtils.resolveUrl(it.optString("slide_image"))
                    typeCode = it.optString("type_code")
                    typeName = it.optString("type_name")
                    link = it.optJSONObject("link")
                }
            }
        }
    }
}
