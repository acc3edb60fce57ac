package festival

import app.ui.binding.FaveItemBinding2
import player.PlayerMessageQueue
import worker.TaskRunner

// one runnable type serves several posted actions, chosen by actionType
class DelayedActionRunnable(
    private val fragment: Any,
    private val actionType: Int
) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> {
                val favoriteFragment = fragment as FestivalFragment
                val binding = favoriteFragment.binding as FaveItemBinding2?

                val subtitleText = binding?.subtitleText
                // If the binding is already gone, nothing is updated.
                if (subtitleText != null) {
                    subtitleText.text = binding?.faveIcon?.rateCount?.toString()
                }
            }
            1 -> {
                val holder = fragment as PlayerMessageQueue.MessageHolder
                // The handled flag delivers the message at most once even if run again, and the
                // holder leaves pending after dispatch.
                if (!holder.handled) {
                    holder.target?.handleMessage(holder.message)
                    holder.`this$0`.pending.remove(holder)
                    holder.handled = true
                }
            }
            2 -> (fragment as com.google.android.exoplayer2.ui.d_2).q()
            else -> (fragment as TaskRunner).refresh(false)
        }
    }
}
