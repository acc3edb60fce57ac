/*
 * Holds a view binding and uses its root as itemView.
 */
package app.adapter2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<out V : ViewBinding, I>(val binding: V) : RecyclerView.ViewHolder(binding.root)
