/*
 * Restyles MainActivity's toolbar from a TextPair, where text holds a hex colour and title an
 * image URL. The image slot is the first child of the toolbar's container. It gets either the
 * bundled logo or the remote image, and a valid colour then paints both the toolbar root and the
 * status bar. Nothing happens if the pair, the toolbar or its binding is null.
 */
package app.ui.callbacks

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lormevio.app.R
import app.data2.TextPair
import com.lormevio.app.ui.activity.MainActivity

import app.util2.ViewHelper

import screen.ScreenUtils

import java.util.regex.Pattern

class ToolbarStyler(val activity: MainActivity) : Function1<TextPair?, Unit> {

    override fun invoke(pair: TextPair?) {
        pair?.let {
            activity.binding?.toolbar?.let { toolbar ->
                val color = it.text
                val imgUrl = it.title
                val context = toolbar.context
                val childBinding = (toolbar.binding)
                childBinding?.let { tbviewBinding ->
                    val layoutContainer = tbviewBinding.container.getChildAt(0) as ImageView
                    // Both a missing URL and the literal text null fall back to the logo, pinned
                    // right at a fixed size.
                    val requestBuilder = if ("null" == imgUrl || TextUtils.isEmpty(
                            imgUrl)
                    ) {
                        val lp = layoutContainer.layoutParams as FrameLayout.LayoutParams
                        lp.width = ViewHelper.toDp(80)
                        lp.height = ViewHelper.toDp(48)
                        lp.marginEnd = ViewHelper.toDp(5)
                        lp.gravity = Gravity.RIGHT
                        Glide.with(context).asDrawable().load(R.drawable.logo)
                    } else {
                        // The remote image takes half of the screen width left after subtracting
                        // toDp(100), capped at toDp(155), with a fixed height of toDp(52).
                        var width = (ScreenUtils.getScreenWidth() - ViewHelper.toDp(100)) / 2
                        width = if (width > ViewHelper.toDp(155)) ViewHelper.toDp(155) else width


                        val lp = layoutContainer.layoutParams as FrameLayout.LayoutParams
                        lp.width = width
                        lp.height = ViewHelper.toDp(52)
                        lp.gravity = Gravity.CENTER
                        // timestamp query keeps the logo from being served from cache
                        Glide.with(context).load(imgUrl?.let { "$it?id=${System.currentTimeMillis()}" }).fitCenter().skipMemoryCache(
                                true).diskCacheStrategy(DiskCacheStrategy.NONE)

                    }
                    requestBuilder.into(layoutContainer)
                    if (color != null) {
                        // Only #RGB and #RRGGBB pass. Other text, including forms with alpha,
                        // leaves the colours unchanged.
                        val pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$")
                        if (pattern.matcher(color!!).matches()) {
                            // The short form is widened for parseColor by doubling each digit:
                            // #f0a becomes #ff00aa.
                            val hex = if (color.length == 4) "#" + color.substring(1).map { "$it$it" }.joinToString("") else color
                            val cl = Color.parseColor(hex)
                            tbviewBinding.toolbarRoot.setBackgroundColor(cl)
                            // The toolbar's context is cast to Activity to reach its window.
                            // statusBarColor only takes effect when system bar backgrounds are
                            // drawn and translucent status is cleared.
                            val w = (context as Activity).window
                            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            w.statusBarColor = cl
                        }
                    }
                }
            }
        }
    }


}
