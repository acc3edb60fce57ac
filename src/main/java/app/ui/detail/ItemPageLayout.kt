/*
 * Dark header block holding the content card, download actions and rating row; each child is
 * created lazily, either by its property getter or on attach, and all three are added only after
 * the view is attached.
 */
package app.ui.detail

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

class ItemPageLayout(context: Context) : LinearLayout(context, null, 0) {

    private val contentInfo by lazy(ContentInfoFactory(context))
    private val downloadPage by lazy(DownloadPageFactory(context))
    private val ratingView by lazy(RatingViewFactory(context))

    private val childParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(Color.parseColor("#0d143c"))
    }

    private fun addChildViews() {
        addView(contentInfo, childParams)
        addView(downloadPage, childParams)
        addView(ratingView, childParams)
    }

    val contentView: ItemCardView
        get() = contentInfo

    val downloadView: DownloadPageView
        get() = downloadPage

    val itemPageRating: RatingView
        get() = ratingView

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the adds run after attachment finishes; the parent check stops a later
        // re-attach from adding the children again, which would throw.
        post { if (contentInfo.parent == null) addChildViews() }
    }
}
