/*
 * Vertical, centered page of detail sections, each built lazily by its factory on first read, so
 * callers can reach and fill a section before addSections puts all seven into the page.
 */
package app.ui.detail

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.actions.ItemLayoutView2
import com.lormevio.app.ui.widget.CustomExoPlayerView

class DetailPageView(context: Context) : LinearLayout(context, null, 0) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    val itemPageHeader: ItemPageLayout by lazy(TemplateViewFactory(context))
    val screenShotView: SlideShowView by lazy(BannerViewFactory(context))
    val exoPlayerView: CustomExoPlayerView by lazy(PlayerViewFactory(context))
    val contentDetail: CommentsTabView by lazy(CommentsTabViewFactory(context))
    val keywordView: ItemLayoutView2 by lazy(WidgetViewFactory(context))
    val serialView: SectionView by lazy(ThumbnailViewFactory(context))
    val relatedView: SectionView by lazy(VideoViewFactory(context))

    /**
     * One full-width, content-height params object reused for every section.
     */
    private val layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    )

    /**
     * Adds the sections in page order; posted by ItemDetailFragment once the page is attached.
     */
    fun addSections() {
        // Call order fixes the on-screen order, with the player above the screenshots; a second
        // call would throw because each view already has this page as its parent.
        addView(itemPageHeader, layoutParams)
        addView(exoPlayerView, layoutParams)
        addView(screenShotView, layoutParams)
        addView(contentDetail, layoutParams)
        addView(keywordView, layoutParams)
        addView(serialView, layoutParams)
        addView(relatedView, layoutParams)
    }
}
