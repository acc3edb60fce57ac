/*
 * Creates a new ItemPageLayout for the stored context on each call and leaves it in its default
 * visibility.
 */
package app.ui.detail

import android.content.Context

class TemplateViewFactory(private val context: Context) : () -> ItemPageLayout {
    override fun invoke() = ItemPageLayout(context)
}
