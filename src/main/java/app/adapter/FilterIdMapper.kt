/*
 * Wraps a function object that returns a FilterItem's id as its key.
 */
package app.adapter

import com.lormevio.app.models.items.FilterItem

class FilterIdMapper : (FilterItem) -> Any? {
    override fun invoke(item: FilterItem): Any? {
        return item.id
    }
}
