/*
 * Runs one of several deferred UI actions on the held fragment, chosen by actionType; action 0
 * copies the fave icon's rateCount into the subtitle text of a FestivalFragment whose binding is a
 * FaveItemBinding2.
 */
package festival

import app.ui.binding.FaveItemBinding2

// one runnable type serves several posted actions, chosen by actionType
class DelayedActionRunnable(
    private val fragment: Any,
    private val actionType: Int
) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> {
                // Any other actionType does nothing; for 0 the cast throws ClassCastException if
                // the held object is not a FestivalFragment.
                val favoriteFragment = fragment as FestivalFragment
                val binding = favoriteFragment.binding as FaveItemBinding2?

                val subtitleText = binding?.subtitleText
                if (subtitleText != null) {
                    subtitleText.text = binding?.faveIcon?.rateCount?.toString()
                }
            }
        }
    }
}
