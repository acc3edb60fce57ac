/*
 * Shows a festival's detail: a header with a wishlist count and fave toggle, share and bookmark
 * icons, a web-view description and a comment list, all held in a FestivalDetailFragment binding.
 * Construction also shrinks dialogWidth and dialogHeight so that the larger of the two is at most
 * 920. Call setId before users tap the fave icon, because the wishlist calls send festivalId,
 * which starts empty. setFave fills in the icon and the count, then installs a debounced click
 * handler. For logged-in users that handler shows a dialog and adds or removes the wishlist entry;
 * everyone else is sent to RegisterFragment.
 */
package com.lormevio.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.RegisterFragment
import app.ui.base.BaseBindingFragment
import app.api.callbacks.SharedClient
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.ui.widget.itempage.ItemDetailWebView
import com.google.gson.internal.CoroutineUtils
import app.adapter.CommentAdapter2
import app.data.Banner
import app.ui.binding.FestivalDetailFragment
import app.data2.WishlistInfo
import prefs.AppPreferences
import screen.ScreenUtils
import app.util2.ViewHelper
import java.util.Objects

/**
 * Inflates view_festival_info and binds it by hand. The host activity must implement
 * BaseBindingFragment.FragmentNavigator, or construction fails.
 */
class FestivalInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val screenWidth = ScreenUtils.getScreenWidth()
    /**
     * Stays empty until setId; the click handler reads it at click time, not at the time setFave
     * runs.
     */
    private var festivalId: String = ""
    var dialogWidth = ScreenUtils.getContentWidth()
    /**
     * 60% of the screen width, so a 1080 px screen gives 648.
     */
    var dialogHeight = (ScreenUtils.getScreenWidth() * 0.6).toInt()
    var binding: FestivalDetailFragment




    /**
     * Assigned from the host activity in init; the click handler in setFave uses it to open
     * RegisterFragment for users who are not logged in.
     */
    var navigationListener: BaseBindingFragment.FragmentNavigator? = null

    init {


        val root = LayoutInflater.from(context)
            .inflate(R.layout.view_festival_info, this, false)

        addView(root)

        // As with every required view here, a missing id throws with its resource name, so a
        // layout mismatch stops construction.
        val headerLayout = root.findViewById<View?>(R.id.headerLayout)
        if (headerLayout == null) {
            val missingId = root.resources.getResourceName(R.id.headerLayout)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        headerLayout as LinearLayout


        val wishlistCount = root.findViewById<View?>(R.id.wishlistCount)
        if (wishlistCount == null) {
            val missingId = root.resources.getResourceName(R.id.wishlistCount)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        wishlistCount as AppCompatTextView


        val faveIcon = root.findViewById<View?>(R.id.faveIcon)
        if (faveIcon == null) {
            val missingId = root.resources.getResourceName(R.id.faveIcon)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        faveIcon as FaveImageView



        val headerIconLayout = root.findViewById<View?>(R.id.headerIconLL)
        if (headerIconLayout == null) {
            val missingId = root.resources.getResourceName(R.id.headerIconLL)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        headerIconLayout as LinearLayout

        val shareIcon = root.findViewById<View?>(R.id.shareIcon)
        if (shareIcon == null) {
            val missingId = root.resources.getResourceName(R.id.shareIcon)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        shareIcon as AppCompatImageView


        val bookmarkIcon = root.findViewById<View?>(R.id.bookmarkIcon)
        if (bookmarkIcon == null) {
            val missingId = root.resources.getResourceName(R.id.bookmarkIcon);
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        bookmarkIcon as AppCompatImageView


        // The id description holds an ItemDetailWebView, not a text view.
        val descriptionWebView = root.findViewById<View?>(R.id.description)
        if (descriptionWebView == null) {
            val missingId = root.resources.getResourceName(R.id.description);
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        descriptionWebView as ItemDetailWebView
        val commentList = root.findViewById<View?>(R.id.commentList)
        if (commentList == null) {
            val missingId = root.resources.getResourceName(R.id.commentList)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        commentList as RecyclerView
        binding = FestivalDetailFragment(
            root as LinearLayout,
            headerLayout,
            wishlistCount,
            faveIcon,
            shareIcon,
            descriptionWebView,
            commentList
        )
        // These two views are looked up without the missing-id check used above.
        binding.hover = root.findViewById(R.id.hover)
        binding.downloadBtn = root.findViewById(R.id.download_btn)
        val ctx = (ViewHelper.getFragmentActivity(this) as BaseBindingFragment.FragmentNavigator)
        navigationListener = ctx
        // Example: with width 1080 and height 648 the larger value is 1080, so scale is about
        // 1.174, width becomes 920 and height 552; when both are below 920 they stay unchanged.
        val max = maxOf(dialogWidth, dialogHeight).toFloat()
        if (max >= 920f) {
            val scale = max / 920
            dialogWidth = (dialogWidth / scale).toInt()
            dialogHeight = (dialogHeight / scale).toInt()
        }

    }

    /**
     * Each call replaces the layout manager and creates a new CommentAdapter2 around the given
     * list.
     */
    fun setComments(commentItems: ArrayList<Banner>) {
        binding?.let {
            it.commentList?.let { rv ->
                rv.layoutManager =
                    LinearLayoutManager(ViewHelper.getFragmentActivity(rv))
                rv.isNestedScrollingEnabled = false
                rv.adapter = CommentAdapter2(commentItems)
            }

        }
    }


    /**
     * A null model skips the icon and count update but still installs the click handler. A count
     * of "12" shows the formatted value of 12, while an empty count, "1.2k" or "-1" fails
     * isDigitsOnly and shows 0.
     */
    fun setFave(wishlistModel: WishlistInfo?) {
        val b = binding ?: return  // safely exit if binding is null

        wishlistModel?.let {
            b.faveIcon.setFave(it.wishlisted)
            it.count?.let { w ->
                if (w.isNotEmpty() && TextUtils.isDigitsOnly(w)) {
                    b.faveIcon.rateCount = w.toInt()
                    b.wishlistCount.text = CoroutineUtils.formatCount(b.faveIcon.rateCount)
                } else {
                    b.wishlistCount.text = "0"
                    b.faveIcon.rateCount = 0
                }
            } ?: run {
                b.wishlistCount.text = "0"
                b.faveIcon.rateCount = 0
            }
        }

        // Installed again on every setFave call; it reads faveIcon.fave when tapped, so it removes
        // the entry when the icon is already marked and adds it otherwise.
        ViewHelper.setDebouncedClickListener(b.faveIcon) {
            // The stored is_login flag decides between the wishlist call and the registration
            // screen.
            if (AppPreferences.getInstance().getBoolean("is_login")) {
                if (b.faveIcon.fave) {
                    showLoginDialog(this)
                    SharedClient.removeWishlist(festivalId, DeleteResultHandler(this, b))
                } else {
                    showLoginDialog(this)
                    SharedClient.addWishlist(festivalId, FaveResultHandler(this, b))
                }
            }else{
                navigationListener?.openFragment(RegisterFragment())
            }
        }
    }




    /**
     * Sets the festival ID for this view instance.
     */
    fun setId(id: String) {
        // Because the click handler reads this field when tapped, calling setId after setFave
        // still takes effect.
        this.festivalId = id
    }



    companion object {
        const val DEFAULT_STATE: Int = 0

        /**
         * requireNonNull throws for a null view; the dialog is shown through the host activity's
         * fragment manager.
         */
        private fun showLoginDialog(frag: FestivalInfoView) {
            Objects.requireNonNull(frag)
            GlobalDialogManager.getInstance()
                .show(ViewHelper.getFragmentActivity(frag).supportFragmentManager)
        }
    }
}
