package buttons

import com.lormevio.app.R

/**
 * The left button of the set-pattern screen, by mode: 1 Cancel, 2 Redraw, 3 CancelDisabled,
 * 4 RedrawDisabled.
 */
object LeftButtonStates {

    @JvmStatic
    fun textRes(mode: Int): Int = if (mode == 2 || mode == 4) R.string.pl_redraw else R.string.pl_cancel

    @JvmStatic
    fun isEnabled(mode: Int): Boolean = mode == 1 || mode == 2
}
