/*
 * Binds SessionModel items to SessionListViewHolder rows for a list adapter. Each row inflates a
 * horizontal list item and shows the session name as its subtitle. It then hands the session's
 * items to the nested list's adapter. The diff callbacks match rows by session_id and redraw a row
 * when the models differ by equals.
 */
package com.lormevio.app.ui.holder.serial.season

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import app.adapter2.ViewBinder
import app.data2.SessionModel
import app.ui.binding.HorizontalListItemBinding
import app.ui.session.SessionListViewHolder
import app.util2.ViewHelper

@Keep
class SeasonMainViewBinder(block: (Any) -> Unit) : ViewBinder<SessionModel, SessionListViewHolder>(SessionModel::class.java) {
    private val block: (Any) -> Unit = block

    override fun areItemsTheSame(oldItem: SessionModel, newItem: SessionModel): Boolean {
        // Identity is session_id alone, so a renamed session with the same id stays the same row
        // and is then checked by areContentsTheSame.
        return oldItem.session_id == newItem.session_id
    }

    override fun bindViewHolder(model: SessionModel, viewHolder: SessionListViewHolder) {
        val binding = viewHolder.binding
        binding.subtitle.text = model.session_name
        // If the nested list has no custom adapter, the safe call skips submission; a null
        // session_items submits null.
        ViewHelper.getCustomAdapter(binding.list)?.submitList(model.session_items as List<Any>?)
    }

    override fun createViewHolder(parent: ViewGroup): SessionListViewHolder {
        val binding = HorizontalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new holder receives the same block given to this binder.
        return SessionListViewHolder(binding, block)
    }

    override fun areContentsTheSame(oldItem: SessionModel, newItem: SessionModel): Boolean {
        return oldItem == newItem
    }
}
