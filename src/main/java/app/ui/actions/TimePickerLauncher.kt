/*
 * Shows a 24-hour TimePickerDialog preset to the current hour and minute; the picked time goes to
 * a TimeSetListener that writes it into the filter view.
 */
package app.ui.actions

import android.app.TimePickerDialog
import android.content.Context
import app.ui.binding.TimeFilterBinding
import com.lormevio.app.ui.widget.TimeFilterView
import java.util.Calendar

class TimePickerLauncher(
    private val context: Context,
    private val binding: TimeFilterBinding,
    private val filterView: TimeFilterView
) : () -> Unit {
    override fun invoke() {
        val c = Calendar.getInstance()
        val tpd = TimePickerDialog(
            context,
            TimeSetListener(binding, filterView),
            c[Calendar.HOUR_OF_DAY],
            c[Calendar.MINUTE],
            true
        )
        // Passing the dialog as the click listener keeps its own handling, which reports the
        // picked time when the positive button is pressed.
        tpd.setButton(TimePickerDialog.BUTTON_POSITIVE, "تایید", tpd)
        tpd.setButton(TimePickerDialog.BUTTON_NEGATIVE, "لغو", tpd)
        tpd.show()

    }
}
