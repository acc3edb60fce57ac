package app.detail

import android.os.Bundle

/**
 * kind 0 expects target to be an ItemDetailFragment; other kinds do nothing.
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
            }
        }
    }
