package com.google.gson.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import com.lormevio.app.App
import com.lormevio.app.R
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URL
import java.util.Locale

/** The app's text, address and keyboard helpers. */
object CoroutineUtils {

    /** Groups the digits by thousands: 135000 gives "135,000". */
    @JvmStatic
    fun formatNumber(value: Number): String = String.format(Locale.US, "%,d", value.toLong())

    /** The same for a number sent as text; text that is no whole number is returned as it is. */
    @JvmStatic
    fun formatNumber(value: String): String = value.trim().toLongOrNull()?.let { formatNumber(it) } ?: value

    /** Short count for badges: 950 stays "950", 1500 gives "1.5K", 2000000 gives "2M". */
    @JvmStatic
    fun formatCount(count: Int): String = when {
        count < 1000 -> count.toString()
        count < 999950 -> shorten(count / 1000.0) + "K"
        else -> shorten(count / 1000000.0) + "M"
    }

    private fun shorten(value: Double): String =
        String.format(Locale.US, "%.1f", value).removeSuffix(".0")

    /** Card number in groups of four: "6037991234567890" gives "6037-9912-3456-7890". */
    @JvmStatic
    fun formatCard(card: String): String = card.filter { it.isDigit() }.chunked(4).joinToString("-")

    /** False for null, blank and the literal "null" a JSON null turns into. */
    @JvmStatic
    fun hasText(value: String?): Boolean = !value.isNullOrBlank() && value != "null"

    /** A server path made absolute against the api_base_url resource; absolute links are kept. */
    @JvmStatic
    fun resolveUrl(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val base = App.context.get()?.getString(R.string.api_base_url)?.toHttpUrlOrNull()
        return base?.resolve(path)?.toString() ?: path
    }

    /** What a video's still frame is loaded from: local files as they are, server paths resolved. */
    @JvmStatic
    fun thumbUrl(path: String): String =
        if (path.startsWith("/") || path.startsWith("file:") || path.startsWith("content:")) path
        else resolveUrl(path)

    /** Escapes spaces and non-ASCII letters, keeping the address's own separators. */
    @JvmStatic
    fun encodeUrl(url: String): String = Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~")

    @JvmStatic
    fun fileName(url: String): String = url.substringAfterLast('/')

    @JvmStatic
    fun urlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Downloads and decodes an image; call off the main thread. */
    @JvmStatic
    fun loadBitmap(url: String?): Bitmap? =
        URL(resolveUrl(url)).openStream().use { BitmapFactory.decodeStream(it) }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
