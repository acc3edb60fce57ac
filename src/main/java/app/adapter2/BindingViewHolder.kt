package app.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ViewBinding

/**
 * Holds a view binding whose root becomes the item view.
 */
abstract class BindingViewHolder<V : ViewBinding, I>(val binding: V) : RecyclerView.ViewHolder(binding.root)
