/*
 * On true, removes the first item equal to data and notifies removal at owner parsed as an index.
 * On false, nothing changes.
 */
package app.adapter

import app.data.Summary

class DeleteConfirmCallback(private val target: ItemAdapter, private val data: Summary, private val owner: String) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            target.items.remove(data)
            target.notifyItemRemoved(owner.toInt())
        }
    }
}
