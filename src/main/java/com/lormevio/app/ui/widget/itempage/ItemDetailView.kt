/*
 * Shows an item's description in an embedded web view that can switch between a short text and a
 * full text. The init block inflates the layout and binds the child views, failing fast if any is
 * missing. setContent stores both texts, deriving a short one when needed, and then calls refresh.
 * refresh shows the text that matches expanded and wires the read-more row. The click dispatcher
 * set there is expected to call showExpanded or showCollapsed. setupProducer shows or hides the
 * producer row on its own.
 */
package com.lormevio.app.ui.widget.itempage

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.lormevio.app.R
import com.lormevio.app.libs.dialog.ClickDispatcher
import app.ui.binding.ItemDetailBinding
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import app.util2.ViewHelper

internal class ItemDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {
    /**
     * Picks which text refresh renders: fullText when true, shortText when false.
     */
    var expanded = false
    var shortText: String? = ""
    var fullText: String? = ""
    /**
     * Stays null only if the init block has not finished; every later method skips its work when
     * it is null.
     */
    var binding: ItemDetailBinding? = null

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root becomes this view's single child.
        LayoutInflater.from(context).inflate(R.layout.item_detail_view, this, false).also {
            addView(it)
            binding = bindViews(it)
        }
    }

    private fun bindViews(root: View): ItemDetailBinding {
        // id is reassigned before each lookup, so the exception at the end names the first view
        // that was not found.
        var id = R.id.full_text_web
        val fullTextWeb = root.findViewById<ItemDetailWebView?>(id)
        if (fullTextWeb != null) {
            id = R.id.firstImg
            // firstImg, fullImg1Txt and tvProducer are only checked for presence and are not
            // passed to the binding.
            val firstImg = root.findViewById<AppCompatImageView?>(id)
            if (firstImg != null) {
                id = R.id.fullImg1
                val fullImg1 = root.findViewById<LinearLayout?>(id)
                if (fullImg1 != null) {
                    id = R.id.fullImg1Txt
                    val fullImg1Txt = root.findViewById<IrsansBoldTextView?>(id)
                    if (fullImg1Txt != null) {
                        id = R.id.read_more
                        val readMore = root.findViewById<LinearLayout?>(id)
                        if (readMore != null) {
                            id = R.id.tv_producer
                            val tvProducer = root.findViewById<IrsansTextView?>(id)
                            if (tvProducer != null) {
                                return ItemDetailBinding(
                                    root as LinearLayout,
                                    fullTextWeb,
                                    fullImg1,
                                    readMore
                                ).apply {
                                    // اعمال ویژگی حرکتی برای لینک‌ها
                                    (producerLayout.getChildAt(1) as TextView).movementMethod = LinkMovementMethod.getInstance()

                                    // پس‌زمینه تقریباً شفاف برای WebView
                                    fullTextWeb.setBackgroundColor(Color.argb(1, 255, 255, 255))
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message gives the resource name of that
        // id.
        throw NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id))
    }

    fun setContent(newShort: String?, newFull: String?) {
        // fullText is stored before the early return below, so it is updated even when no short
        // text can be derived.
        fullText = newFull
        this.shortText = if (isUsable(newShort)) {
            newShort
        } else {
            // If neither text is usable, shortText keeps its previous value and refresh is not
            // called.
            if (!isUsable(newFull)) return
            // Full texts of 401 characters or more are cut to their first 400 characters and get
            // "..." added; for example a 500-character text gives a 403-character summary, while a
            // 400-character text is kept whole.
            newFull?.takeIf { it.length >= 401 }?.substring(0, 400)?.plus("...") ?: newFull
        }
        refresh()
    }

    fun isUsable(text: String?): Boolean {
        // Rejects null, blank text and the literal string "null", which can come from text that
        // was converted to a string from null.
        return text != null && text != "null" && !text.isBlank() && text.isNotEmpty()
    }

    fun showCollapsed() {
        binding?.let {
            (it.readMore.getChildAt(0) as ImageView).setImageResource(R.drawable.expand_icon)
            (it.readMore.getChildAt(1) as TextView).text = "مشاهده بیشتر"
            // Child 0 of readMore is treated as the icon and child 1 as the label; changing that
            // layout order breaks this cast.
            ViewHelper.loadStyledHtml(it.fullTextWeb, shortText)
        }
    }

    fun showExpanded() {
        binding?.let {
            (it.readMore.getChildAt(0) as ImageView).setImageResource(R.drawable.shrink_icon)
            (it.readMore.getChildAt(1) as TextView).text = "مشاهده کمتر"
            ViewHelper.loadStyledHtml(it.fullTextWeb, fullText)
        }
    }

    fun refresh() {
        binding?.let {
            ViewHelper.show(it.fullTextWeb)
            // The short text is loaded first; the branch below then loads the text that matches
            // expanded, so that text is what remains shown.
            ViewHelper.loadStyledHtml(it.fullTextWeb, shortText)
            if (expanded) showExpanded() else showCollapsed()
            // Read more is only shown when there is full text to expand to; otherwise it is
            // hidden.
            if (isUsable(fullText)) {
                ViewHelper.show(it.readMore)
                // A fresh listener is set on each refresh; the dispatcher gets this view and the
                // value 1.
                it.readMore.setOnClickListener(ClickDispatcher(this, 1))
            } else {
                ViewHelper.hide(it.readMore)
            }
        }
    }

    fun setupProducer(producer: String?) {
        if (isUsable(producer)) {
            // Already ruled out by isUsable; the check lets the compiler treat producer as
            // non-null.
            if (producer != null) {
                binding?.producerLayout?.let {
                    ViewHelper.show(it)
                    ViewHelper.setFormattedText(it.getChildAt(1) as TextView, producer)
                }
            }
        } else {
            // Hidden for null, blank or "null" producers, so a stale value from earlier content is
            // not left showing.
            binding?.producerLayout?.let { ViewHelper.hide(it) }
        }
    }
}
