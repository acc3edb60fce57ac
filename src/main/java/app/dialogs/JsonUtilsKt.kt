package app.dialogs

import org.json.JSONObject

@JvmField
var primaryValue: kotlin.String? = null
@JvmField
var secondaryValue: kotlin.String? = null

fun JSONObject.getStringOrNull(key: kotlin.String): kotlin.String? =
    if (isNull(key)) null else getString(key)

/**
 * Returns null for null input or text that fails to parse; surrounding whitespace is trimmed
 * first.
 */
fun kotlin.String?.toJsonObjectOrNull(): JSONObject? {
    if (this == null) return null
    return try {
        JSONObject(this.trim())
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
