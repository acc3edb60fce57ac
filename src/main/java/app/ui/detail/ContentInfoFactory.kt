/*
 * Function object returning a new ItemCardView per call, used with lazy.
 */
package app.ui.detail

import android.content.Context

class ContentInfoFactory(private val context: Context) : () -> ItemCardView {

    override fun invoke(): ItemCardView {
        return ItemCardView(context)
    }

}
