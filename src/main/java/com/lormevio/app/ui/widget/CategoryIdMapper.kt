/*
 * Maps a category item to its uniqid as a string, for any place that takes a (CategoryItem) ->
 * String function.
 */
package com.lormevio.app.ui.widget

import com.lormevio.app.models.items.CategoryItem

internal object CategoryIdMapper : (CategoryItem) -> String {
    override fun invoke(categoryItem: CategoryItem): String {
        return categoryItem.uniqid.toString()
    }
}
