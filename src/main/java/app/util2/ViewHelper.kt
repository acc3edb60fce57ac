/*
 * Gathers view utilities for an Android UI in one singleton. Private extension functions do the
 * work on views, lists, web views, dialogs and contexts, and the public wrappers at the end expose
 * each one as a call that takes the target as its first argument. Sizes and text sizes are lazy
 * properties, computed on first read from the system display density and screen checks, then
 * reused. Two scroll-listener builders use the last scroll delta and the idle state to signal when
 * a list has been scrolled down to its bottom; one of them also reports fling direction, at most
 * once per 1.5 seconds.
 */
package app.util2

import app.files.BundleUtils
import android.content.Context
import com.lormevio.app.R
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiTypeAdapter
import app.coroutines.MiscUtils
import app.dialogs.parseHtml
import app.dialogs.DividerItemDecoration
import app.dialogs.DividerDecoration
import dagger.hilt.android.internal.managers.ViewComponentManager
import screen.ScreenUtils
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.core.widget.ImageViewCompat
import androidx.core.content.ContextCompat
import kotlin.jvm.JvmStatic

object ViewHelper {

    /**
     * Wraps the fragment in a fixed page whose CSS sets bold right-to-left text on a transparent
     * background; a null html returns early and leaves the WebView untouched.
     */
    private fun WebView.loadStyledHtml(html: String?) {
        if (html == null) return
        // The base URL makes the relative font/irsans.otf resolve inside the app's resources, and
        // the fragment is inserted unescaped, so its own markup is rendered.
        loadDataWithBaseURL(
            "file:///android_res/",
            """
            <html>
            <head>
            <style type="text/css">
            @font-face {
                font-family: irsans;
                src: url("font/irsans.otf")
            }
            body {
                font-family: irsans, serif;
                color: black;
                font-size: 35px;
                background-color: transparent;
                font-weight: bold;
                direction: rtl;
            }
            </style>
            </head>
            <body>
            """.trimIndent() + "\n" + html + "\n</body>\n</html>",
            "text/html",
            "UTF-8",
            null
        )
    }

    /**
     * Each call adds one more decoration, so calling it twice draws the divider twice;
     * removeAllItemDecorations clears them.
     */
    private fun RecyclerView.addTopDivider() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_divider)
        addItemDecoration(DividerDecoration(drawable))
    }

    private fun RecyclerView.addBottomDivider() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_divider_2)
        addItemDecoration(DividerItemDecoration(drawable))
    }

    /** Keeps a drag that starts across the list's scroll axis from scrolling it. */
    fun RecyclerView.setupTouchTracker() {
        // One tracker object is registered as both an item-touch listener and a scroll listener,
        // so it sees touch events and scroll-state changes together.
        val tracker = app.dialogs.SwipeDirectionTracker()
        addOnItemTouchListener(tracker)
        addOnScrollListener(tracker)
    }

    @JvmStatic
    private fun ImageView.tintImage(color: Int) {
        // SRC_ATOP paints the colour only over the image's non-transparent pixels, so the icon
        // keeps its shape.
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_ATOP)
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }

    private fun View.setDebouncedClickListener(action: () -> Unit) {
        setOnClickListener(DebouncedClickListener(400, action))
    }

    private fun View.isVisible(): Boolean {
        return this.visibility == View.VISIBLE
    }

    private fun RecyclerView.addPaginationListener(
        endFunction: () -> Unit,
        dirFunction: (isMovedDown: Boolean) -> Unit,
    ) {
        this.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // These fields live in the anonymous listener, so each call gets its own timer and
                // direction state.
                var lastScrollTime = 0L
                var scrolledDown = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only when the list comes to rest, cannot scroll further down, and the
                    // last delta was downward; a layout pass (dy 0) or an upward move clears
                    // scrolledDown and suppresses the callback.
                    if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && scrolledDown
                    ) {
                        endFunction()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reflects only the most recent delta, not the whole gesture.
                    scrolledDown = dy > 0

                    val now = SystemClock.elapsedRealtime()
                    // Example: a direction callback at 10,000 ms and a fling frame at 11,200 ms
                    // give 1,200 < 1,500, so it is skipped; a frame at 11,600 ms fires.
                    val shouldSkip = now - lastScrollTime < 1500L

                    // Only flings in the settling state report direction; frames while the finger
                    // is still dragging are ignored.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && !shouldSkip) {
                        if (dy > 0) dirFunction(true)
                        else if (dy < 0) dirFunction(false)
                        // The timer restarts only when a callback actually fired, so a zero delta
                        // does not extend the 1.5-second window.
                        if (dy != 0) lastScrollTime = now
                    }
                }
            }
        )
    }

    /**
     * Uses the same bottom-reached check as the pagination listener, without direction reporting
     * or timing.
     */
    private fun RecyclerView.addEndReachedListener(function: () -> Unit) {
        this.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                var scrolledDown = false

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && scrolledDown
                    ) {
                        function()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrolledDown = dy > 0
                }
            }
        )
    }

    /**
     * A null receiver does nothing; null text is parsed as an empty string, which clears the view.
     */
    private fun TextView?.setFormattedText(text: String?) {
        this?.text = parseHtml(text ?: "")
    }

    private fun View.show() {
        this.visibility = View.VISIBLE
    }

    private fun View.showWithFade() {
        // The 300 ms fade targets only this view. The transition must begin before the visibility
        // change so both states are captured. The view needs a ViewGroup parent, or the cast
        // throws.
        Fade().apply {
            setDuration(300L)
            addTarget(this@showWithFade)
        }.also { TransitionManager.beginDelayedTransition(parent as ViewGroup, it) }
        show()
    }

    /**
     * Views inside Hilt fragments get a FragmentContextWrapper, so its baseContext is unwrapped.
     * Any other context must itself be a FragmentActivity, or the cast throws ClassCastException.
     */
    private fun View.getFragmentActivity(): FragmentActivity {
        val baseContext = context
        val otherContext = context

        return if (otherContext is ViewComponentManager.FragmentContextWrapper) {
            otherContext.baseContext
        } else {
            baseContext
        } as FragmentActivity
    }

    /**
     * Appends a full-width line one pixel high. topMargin is used for both margins, so the line
     * sits centred in a gap of 2 × topMargin + 1 px.
     */
    fun addSeparator(base: ViewGroup, topMargin: Int) {
        View(base.context).run {
            setBackgroundColor(ContextCompat.getColor(context, R.color.divider_color))
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                1
            ).apply {
                this.topMargin = topMargin
                bottomMargin = topMargin
            }.also { base.addView(this, it) }
        }
    }

    /**
     * Returns null when no adapter is set or it is another type, instead of throwing.
     */
    private fun RecyclerView.getCustomAdapter(): MultiTypeAdapter? {
        return adapter as? MultiTypeAdapter
    }

    /**
     * Each lazy value is computed once, on first read, so later changes to the screen or to the
     * tablet checks are not picked up.
     */
    val screenWidth: Int by lazy { ScreenUtils.getScreenWidth() }
    val screenHeight: Int by lazy { ScreenUtils.getScreenHeight() }
    /**
     * Example: at density 2.0, toDp(15) = (30 + 0.5).toInt() = 30 px; at density 1.5, it is (22.5
     * + 0.5).toInt() = 23 px.
     */
    val standardGap by lazy { toDp(15) }
    val hairlineGap by lazy { toDp(2) }
    val thinGap by lazy { toDp(3) }
    val smallGap by lazy { toDp(5) }
    val compactGap by lazy { toDp(10) }
    val bodyGap by lazy { toDp(12) }
    val regularGap by lazy { toDp(15) }
    val wideGap by lazy { toDp(23) }
    val extraWideGap by lazy { toDp(25) }
    val thumbnailSize by lazy { toDp(80) }
    val wideCardSize by lazy { toDp(100) }
    val heroHeight by lazy { toDp(180) }
    val fixedWidth by lazy { toDp(300) }
    val panelHeight by lazy { toDp(if (MiscUtils.isTabletScreen()) 310 else 270) }
    val imageHeight by lazy { toDp(190) }

    /**
     * FontCache loads each typeface on first read, and the same instance is then reused for every
     * caller.
     */
    val regularTypeface by lazy { FontCache.getTypeface("irsans_fanum.otf") }
    val boldTypeface by lazy { FontCache.getTypeface("irsans_bold_fanum.otf") }


    /**
     * Each lookup may return null, and that view is then skipped. Titles are also centred, while
     * the buttons only get the typeface.
     */
    private fun AlertDialog.applyDialogTypeface() {
        val typeface = regularTypeface

        val title = findViewById<TextView>(R.id.alertTitle)
        title?.gravity = android.view.Gravity.CENTER
        title?.typeface = typeface

        val positive = findViewById<TextView>(android.R.id.button1)
        positive?.typeface = typeface

        val negative = findViewById<TextView>(android.R.id.button2)
        negative?.typeface = typeface
    }

    /**
     * Checks run in order, so a name matching several tests gets the first icon. Null and
     * unmatched names both get the blank icon.
     */
    fun getIconResourceId(name: String?): Int {
        return when {
            name == null -> R.drawable.ic_blank
            BundleUtils.isImage(name) -> R.drawable.ic_image
            BundleUtils.isVideo(name) -> R.drawable.ic_video
            BundleUtils.isAudio(name) -> R.drawable.ic_file_audio
            BundleUtils.isPdf(name) -> R.drawable.ic_pdf
            BundleUtils.isDocument(name) || BundleUtils.isSpreadsheet(name) -> R.drawable.ic_file_office
            else -> R.drawable.ic_blank
        }
    }

    // Converts a dp value to pixels using the system display density.
    fun toDp(dp: Int): Int {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    val titleTextSize by lazy { if (MiscUtils.isTabletScreen()) 16f else 11f }
    val subtitleTextSize by lazy { if (MiscUtils.isTabletScreen()) 14f else 9f }
    val columnCount by lazy { if (MiscUtils.isTabletScreen()) 3 else 2 }
    /**
     * Integer division floors. Example: a tablet 1600 px wide at density 2.0 has toDp(250) = 500,
     * and 1600 / 500 = 3 columns.
     */
    val spanCount by lazy { if (MiscUtils.isTabletScreen()) ScreenUtils.getScreenWidth() / toDp(250) else 2 }
    /**
     * Example: 1080 px wide at density 3.0 gives min(750, 432) = 432 px.
     */
    val dialogMaxWidth by lazy { minOf(toDp(250), (ScreenUtils.getScreenWidth() * 0.4).toInt()) }

    private fun Context.getMipmapResId(name: String): Int {
        // getIdentifier returns 0 when no mipmap of that name exists in this package.
        return resources.getIdentifier(name, "mipmap", packageName)
    }

    private fun View.makeInvisible() {
        this.visibility = View.INVISIBLE
    }

    private fun View.hide() {
        this.visibility = View.GONE
    }

    private fun View.hideWithFade() {
        Fade().apply {
            setDuration(300L)
            addTarget(this@hideWithFade)
        }.also { TransitionManager.beginDelayedTransition(parent as ViewGroup, it) }
        hide()
    }

    class TapConsumeGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true marks a single tap as handled, so the detector reports it as consumed.
         */
        override fun onSingleTapUp(event: MotionEvent): Boolean = true
    }

    /**
     * Both bounds are chosen once, on first read, from the small-screen check, then converted with
     * toDp.
     */
    val minHeight by lazy { toDp(if (MiscUtils.isSmallScreen()) 120 else 150) }
    val maxHeight by lazy { toDp(if (MiscUtils.isSmallScreen()) 370 else 420) }

    /** Height of a 2:3 cover whose width is minHeight. */
    fun coverHeight(): Int = minHeight * 3 / 2

    fun RecyclerView.removeAllItemDecorations() {
        // Always removes index 0, because each removal shifts the rest down; the loop ends when
        // the count reaches zero.
        while (itemDecorationCount > 0) removeItemDecorationAt(0)
    }

    // The helpers above in the one form that callers use, ViewHelper.name(view, ...).
    @JvmName("showView") fun show(view: View) = view.show()
    /**
     * Each wrapper carries its own JvmName because the private extension with the same Kotlin name
     * compiles to a method with the same JVM signature (for example, hide(View)), and the two
     * would clash.
     */
    @JvmName("hideView") fun hide(view: View) = view.hide()
    @JvmName("makeViewInvisible") fun makeInvisible(view: View) = view.makeInvisible()
    @JvmName("showViewWithFade") fun showWithFade(view: View) = view.showWithFade()
    @JvmName("hideViewWithFade") fun hideWithFade(view: View) = view.hideWithFade()
    @JvmName("isViewVisible") fun isVisible(view: View) = view.isVisible()
    /**
     * The action goes to the DebouncedClickListener set up by the extension above, which replaces
     * any click listener already on the view.
     */
    @JvmName("setViewDebouncedClickListener")
    fun setDebouncedClickListener(view: View, action: () -> Unit) = view.setDebouncedClickListener(action)
    @JvmName("getViewFragmentActivity") fun getFragmentActivity(view: View) = view.getFragmentActivity()
    @JvmName("getListCustomAdapter") fun getCustomAdapter(recyclerView: RecyclerView) = recyclerView.getCustomAdapter()
    @JvmName("tintImageView") fun tintImage(imageView: ImageView, color: Int) = imageView.tintImage(color)
    @JvmName("addListTopDivider") fun addTopDivider(recyclerView: RecyclerView) = recyclerView.addTopDivider()
    @JvmName("addListBottomDivider") fun addBottomDivider(recyclerView: RecyclerView) = recyclerView.addBottomDivider()
    @JvmName("loadWebStyledHtml") fun loadStyledHtml(webView: WebView, html: String?) = webView.loadStyledHtml(html)
    @JvmName("setTextFormatted") fun setFormattedText(textView: TextView?, text: String?) = textView.setFormattedText(text)
    @JvmName("getContextMipmapResId") fun getMipmapResId(context: Context, name: String) = context.getMipmapResId(name)
    @JvmName("applyAlertDialogTypeface") fun applyDialogTypeface(dialog: AlertDialog) = dialog.applyDialogTypeface()
    /**
     * Each call adds a separate listener, so registering twice makes the callback run twice per
     * bottom reach.
     */
    @JvmName("addListEndReachedListener")
    fun addEndReachedListener(recyclerView: RecyclerView, function: () -> Unit) = recyclerView.addEndReachedListener(function)
    /**
     * endFunction follows the same bottom rule as addEndReachedListener. dirFunction gets true for
     * a downward fling and false for an upward one.
     */
    @JvmName("addListPaginationListener")
    fun addPaginationListener(
        recyclerView: RecyclerView,
        endFunction: () -> Unit,
        dirFunction: (isMovedDown: Boolean) -> Unit,
    ) = recyclerView.addPaginationListener(endFunction, dirFunction)
}
