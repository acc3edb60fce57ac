package app.detail

import android.os.Bundle

/**
 * kind 0 expects target to be an ItemDetailFragment; any other kind expects the view holder type.
 * A mismatched target throws on the cast.
 */
class ClickListenerAdapter(private val target: Any, private val kind: Int) : android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) {
            when (kind) {
                0 -> {
                    val fragment = target as ItemDetailFragment
                    // A missing id is sent as an empty string, never as null.
                    val uniqueId = fragment.uniqueId ?: ""
                    fragment.navigator?.openFragment(SliderFragment().apply {
                        arguments = Bundle(1).apply {
                            putString("uniqid", uniqueId)
                        }
                    })
                }
                else -> {
                    val viewHolder = target as com.google.android.exoplayer2.ui.d_2.f_2
                    val dialog = viewHolder.`this$0`
                    val position = viewHolder.adapterPosition
                    // Rows 0 and 1 choose the option passed to f. Any other row dismisses E0 and
                    // returns without calling f.
                    val option = when (position) {
                        0 -> dialog.D0
                        1 -> dialog.I0
                        else -> {
                            dialog.E0.dismiss()
                            return
                        }
                    }
                    dialog.f(option)
                }
            }
        }
    }
