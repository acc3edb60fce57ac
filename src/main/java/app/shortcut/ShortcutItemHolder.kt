/*
 * View holder for a ShortcutItem tile built on a DualImageBinding.
 */
package app.shortcut

import app.adapter2.BindingViewHolder
import app.ui.binding.DualImageBinding
import com.lormevio.app.models.items.ShortcutItem

class ShortcutItemHolder(binding: DualImageBinding) : BindingViewHolder<DualImageBinding, ShortcutItem>(binding)
