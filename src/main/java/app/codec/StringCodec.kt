package app.codec

import android.util.Base64

/** Encoding of the values kept in the app's private files (ptt.dat). */
object StringCodec {

    @JvmStatic
    fun encode(value: String): String =
        Base64.encodeToString(value.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(value: String): String = String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)
}
