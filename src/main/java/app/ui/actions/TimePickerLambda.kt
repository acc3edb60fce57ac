/*
 * Opens a 24-hour time picker preset to the current local hour and minute. The chosen time is
 * handled by TimePickerListener, which writes it into the filter dialog and onto the filter view.
 */
package app.ui.actions

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import app.ui.binding.TimeFilterBinding
import com.lormevio.app.ui.widget.TimeFilterView
import java.util.Calendar

class TimePickerLambda(
    private val context: Context,
    private val dialogBinding: TimeFilterBinding,
    private val filterView: TimeFilterView
) : () -> Unit {
    override fun invoke() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE);
        val timePickerDialog = TimePickerDialog(context,
            TimePickerListener(dialogBinding, filterView)
            , hour, minute, true)

        // Both buttons use the dialog itself as their listener, so the dialog's own click handling
        // runs. The labels are the Persian words for confirm and cancel.
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,"تایید", timePickerDialog);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", timePickerDialog);

        timePickerDialog.show()
    }
}
