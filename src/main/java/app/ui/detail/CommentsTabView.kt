/*
 * Hosts a two-tab panel where tab 1 shows the item detail view and tab 0 shows either the comment
 * list or an empty view. The layout is inflated once in init and kept in binding. setComments
 * stores the list and sets up the recycler, and setProducer passes data to the detail view.
 * setCommentCount labels the first tab, bolds the tab text, registers the selection listener and
 * selects tab 1. Visibility is recalculated only in setCurrentItem, which runs through tabSelected
 * when a tab is chosen.
 */
package app.ui.detail

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CommentAdapter2
import app.data.Banner
import app.dialogs.TabSelectedAdapter
import app.ui.binding.CommentsTabBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.google.android.material.tabs.TabLayout

class CommentsTabView(context: Context) : FrameLayout(context) {
    var binding: CommentsTabBinding? = null
    /**
     * Holds the last list from setComments; null means no comments have been supplied, which keeps
     * tab 0 blank.
     */
    private var comments: ArrayList<Banner>? = null

    init {
        // Inflated without attaching, so the binding can be made from the root before the root is
        // added as this view's child.
        LayoutInflater.from(context).inflate(R.layout.comments_tab, this, false).also {
            binding = CommentsTabBinding.bind(it)
        }.let { addView(it) }
    }

    fun setCommentCount(comment_count: String) {
        binding?.apply {
            tabLayout.apply {
                getTabAt(0)?.setText("نظرات کاربران ($comment_count نظر)")
                // Child 0 of the TabLayout is the strip that holds one view per tab; each tab view
                // that is a ViewGroup has its TextView children set to the bold typeface.
                val tabStrip = getChildAt(0)
                if (tabStrip is ViewGroup) {
                    (0 until tabStrip.childCount).asSequence().map { tabStrip.getChildAt(it) as? ViewGroup }
                        .takeWhile { it != null }
                        .forEach {
                            it?.let {
                                (0 until it.childCount).asSequence().mapNotNull { viewAt -> it.getChildAt(viewAt) as? TextView }
                                    .forEach { textView ->
                                        textView.setTypeface(ViewHelper.boldTypeface, Typeface.BOLD)
                                    }
                            }
                        }
                }
                // Each call adds another listener, and tab 1 is selected only after registration.
                addOnTabSelectedListener(OwnerTabListener(this@CommentsTabView))
                getTabAt(1)?.select()
            }
        }
    }

    /**
     * When the position is 1, only the detail view shows. When it is 0, comments or the empty view show, and
     * nothing shows if comments is still null. Any other value leaves visibility unchanged.
     */
    private fun setCurrentItem(tab: TabLayout.Tab?) {
        binding?.apply {
            when (tab?.position) {
                1 -> {
                    ViewHelper.show(itemDetail)
                    ViewHelper.hide(commentRecycler)
                    ViewHelper.hide(noCommentView)
                }

                0 -> {
                    ViewHelper.hide(itemDetail)
                    ViewHelper.hide(commentRecycler)

                    comments?.let {
                        // A non-empty list shows commentRecycler and an empty one shows
                        // noCommentView; for example, a size of 3 shows the recycler.
                        ViewHelper.show(if (it.size > 0) {
                            commentRecycler
                        } else {
                            noCommentView
                        })
                    }
                }
            }
        }
    }

    fun setProducer(producer: String?) {
        binding?.itemDetail?.setupProducer(producer)
    }

    /**
     * Visibility is not updated here; if tab 0 is already showing, the new list takes effect on
     * the next tab selection.
     */
    fun setComments(comments: ArrayList<Banner>?) {
        this.comments = comments

        binding?.commentRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // Nested scrolling is off so the recycler does not scroll on its own inside an
            // enclosing scrolling container.
            isNestedScrollingEnabled = false
            adapter = CommentAdapter2(comments)
        }
    }

    /**
     * Public entry for tab selection; it routes straight to setCurrentItem.
     */
    fun tabSelected(tab: TabLayout.Tab) {
        setCurrentItem(tab)
    }

    /**
     * TabSelectedAdapter hands every tab selection to owner.
     */
    class OwnerTabListener(val owner: CommentsTabView) : TabSelectedAdapter()
}
