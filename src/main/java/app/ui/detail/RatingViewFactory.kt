/*
 * Function object returning a new RatingView per call, for lazy.
 */
package app.ui.detail

import android.content.Context

class RatingViewFactory(private val context: Context) : () -> RatingView {

    override fun invoke(): RatingView {
        return RatingView(context)
    }

}
