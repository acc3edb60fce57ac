/*
 * Creates a new CommentsTabView for the stored context each time it is invoked and leaves it
 * visible.
 */
package app.ui.detail

import android.content.Context

class CommentsTabViewFactory(private val context: Context) : () -> CommentsTabView {
    override fun invoke() = CommentsTabView(context)
}
