/*
 * Shows one PDF page at a time in an inflated image card, rendering pages on demand from a
 * PdfRenderer that the caller assigns along with the page count. nextPage and previousPage move
 * currentPage within 0..pages-1 and start runPageLoad, which renders on an IO dispatcher, then
 * sets the image and notifies listeners on the main thread. Horizontal swipes seen in
 * onInterceptTouchEvent never change the page themselves: they turn swiping off and report to the
 * swipe listener. runPageLoad turns swiping back on after each load.
 */
package com.lormevio.app.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.davemorrissey.labs.subscaleview.ImageSource
import app.ui.binding.ImageCardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screen.ScreenUtils
import java.io.File
import java.net.URI

class PdfViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var binding: ImageCardBinding? = ImageCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * touchStartX is stored on ACTION_DOWN and compared with touchX on ACTION_UP to measure the
     * swipe.
     */
    private var touchX = 0f
    private var touchStartX = 0f
    private var pageSwipedListener: OnPageSwipedListener? = null
    internal var pageChangeListener: OnPageChangeListener? = null
    /**
     * Starts false, so swipes are ignored until the first page load finishes.
     */
    internal var swipeEnabled: Boolean = false
    var renderListener: OnPageRenderedListener? = null

    var pages: Int = 0
    /**
     * -1 means no page is shown yet, so the first nextPage moves to page 0. Volatile because the
     * IO thread reads it in currentBitmap while the main thread changes it.
     */
    @Volatile internal var currentPage = -1
    var renderer: PdfRenderer? = null

    /**
     * Synchronized so only one thread opens a page at a time, since PdfRenderer allows a single
     * open page.
     */
    @get:Synchronized
    private val currentBitmap: Bitmap?
        get() {
            try {
                val page = renderer?.openPage(currentPage)
                if (page != null) {
                    try {
                        val maxWidth = ScreenUtils.getScreenWidth()
                        // Scales the page to screen width and keeps its aspect ratio. For example,
                        // a 1080 px screen and a 540x720 page give a scale of 2.0 and a 1080x1440
                        // bitmap.
                        val widthScale = maxWidth.toFloat() / page.width
                        val scaledHeight = (widthScale * page.height).toInt()

                        val bitmap = Bitmap.createBitmap(maxWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        return bitmap
                    } finally {
                        // Closing in finally frees the renderer for the next openPage even if
                        // render throws.
                        page.close()
                    }
                }
            } catch (e: Exception) {
                // A null renderer returns null without an exception. An invalid index such as -1
                // makes openPage throw, which is caught here, so that also yields null.
                e.printStackTrace()
            }
            return null
        }

    /** The current page as a bitmap, for PdfRenderCoroutine; null on any failure. */
    internal fun renderCurrentBitmap(): Bitmap? = currentBitmap

    fun nextPage() {
        // With pages at 0, pages - 1 is -1, so currentPage -1 already stops here.
        if (currentPage >= pages - 1) return
        currentPage++
        CoroutineScope(Dispatchers.Main).launch {
            runPageLoad()
        }
    }

    fun previousPage() {
        if (currentPage <= 0) return
        currentPage--
        CoroutineScope(Dispatchers.Main).launch {
            runPageLoad()
        }
    }

    // Renders the current page off the main thread, then shows it
    private suspend fun runPageLoad() {
        // Listeners and the swipe re-enable run even when rendering returned null.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = currentBitmap
            withContext(Dispatchers.Main) {
                if (bitmap != null) {
                    binding?.imageView?.setImage(ImageSource.bitmap(bitmap))
                }
                swipeEnabled = true
                pageChangeListener?.onPageChanged(currentPage)
                renderListener?.onPageRendered()
            }
        }
    }

    fun openDocument(path: String?): ParcelFileDescriptor? {
        try {
            path?.let {
                val file = File(it)
                if (file.exists()) {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                } else {
                    // Treat as a URI
                    val uri = URI.create(String.format("file://%s", it))
                    return context.contentResolver
                        .openFileDescriptor(Uri.parse(uri.toString()), "rw")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // With swiping off, every event goes straight to the superclass.
        if (!swipeEnabled) return super.onInterceptTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
            }

            MotionEvent.ACTION_UP -> {
                touchX = event.x
                val deltaX = touchX - touchStartX

                // Check if the horizontal swipe exceeds a threshold
                if (Math.abs(deltaX) > 100) {
                    // Swipe right
                    if (touchX > touchStartX) {
                        // A right swipe maps to forward, and only if a later page exists.
                        if (currentPage < pages - 1) {
                            // Swiping stays off until the next load completes, so one gesture
                            // can't trigger two page moves.
                            swipeEnabled = false
                            pageSwipedListener?.onSwipeForward()
                        }
                    }
                    // Swipe left
                    else {
                        if (currentPage > 0) {
                            swipeEnabled = false
                            pageSwipedListener?.onSwipeBackward()
                        }
                    }
                }
            }
        }

        // The result always comes from the superclass, so this method only observes touches and
        // children still receive them.
        return super.onInterceptTouchEvent(event) // Let the superclass handle the event
    }

    fun setOnPageChangeListener(mListener: OnPageChangeListener?) {
        pageChangeListener = mListener
    }

    fun setOnPageSwipedListener(mListener: OnPageSwipedListener?) {
        pageSwipedListener = mListener
    }

    interface OnPageRenderedListener {
        fun onPageRendered()
    }

    interface OnPageChangeListener {
        fun onPageChanged(position: Int)
    }

    interface OnPageSwipedListener {
        fun onSwipeForward()
        fun onSwipeBackward()
    }
}
