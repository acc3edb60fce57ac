package app.dialogs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.Spannable
import java.io.ByteArrayOutputStream
import kotlin.math.min

/**
 * This fits the bitmap inside the bounds and keeps its aspect ratio. For 400x200 into 100x100 the
 * scale is min(0.25, 0.5) = 0.25, giving 100x50.
 */
fun scaleBitmap(source: Bitmap, width: Int, height: Int): Bitmap {
    var source = source
    // The image is flattened onto white first, so transparent pixels come out white.
    source = copyWithWhiteBackground(source)
    val scale = min(
        width.toFloat() / source.width,
        height.toFloat() / source.height
    )
    val scaledWidth = (scale * source.width).toInt()
    val scaledHeight = (scale * source.height).toInt()
    return Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false)
}

fun copyWithWhiteBackground(source: Bitmap): Bitmap {
    // Create a new bitmap with the same dimensions as the source bitmap
    val resultBitmap = Bitmap.createBitmap(source.width, source.height, source.config)

    // Create a canvas to draw into the result bitmap
    val canvas = Canvas(resultBitmap)

    // Fill the canvas with white color
    canvas.drawColor(Color.WHITE)

    // Paint with bitmap filtering and dithering
    val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)

    // Draw the source bitmap onto the canvas (on top of white background)
    canvas.drawBitmap(source, 0f, 0f, paint)
    // The compressed bytes are discarded; the uncompressed bitmap is returned
    var outputStream = ByteArrayOutputStream()
    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream)
    return resultBitmap
}

fun parseHtml(html: String): Spannable {
    val sp = when {
        // The flag form requires API 24; older versions use the single-argument call.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else -> Html.fromHtml(html)
    }
    // The cast throws if the returned Spanned is not Spannable.
    return sp as Spannable
}
