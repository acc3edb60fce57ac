package app.ui.detail

import android.content.Context

/**
 * Each call builds a new ItemPageLayout, visible by default.
 */
class TemplateViewFactory(private val context: Context) : () -> Any {
    override fun invoke() = ItemPageLayout(context)
}
