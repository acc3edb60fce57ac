@file:JvmName("JsonUtilsKt")

package app.dialogs

import org.json.JSONObject

@JvmField
var primaryValue: kotlin.String? = null
@JvmField
var secondaryValue: kotlin.String? = null

fun getStringOrNull(json: JSONObject, key: kotlin.String): kotlin.String? =
    if (json.isNull(key)) null else json.getString(key)

/**
 * Returns null for null input or text that fails to parse; surrounding whitespace is trimmed
 * first.
 */
fun parseJsonObject(text: kotlin.String?): JSONObject? {
    if (text == null) return null
    return try {
        JSONObject(text.trim())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/** The signed-in user's profile image address; null when signed out. */
@JvmField
var profileImage: kotlin.String? = null

/** The list style the server chose for search results ("5" adds a top divider). */
@JvmField
var listStyle: kotlin.String? = null

/** The screen id of the page a search was opened from; it picks the categories searched. */
@JvmField
var categoryId: kotlin.String? = null

/** The main category of the page that opened a series; handed on to the series list. */
@JvmField
var mainCat: kotlin.String? = null
