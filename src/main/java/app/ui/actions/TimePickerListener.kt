/*
 * Handles a chosen time by showing it in the filter dialog and storing it on the filter view.
 */
package app.ui.actions

import android.app.TimePickerDialog
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import app.ui.binding.TimeFilterBinding
import com.lormevio.app.ui.widget.TimeFilterView

class TimePickerListener(
    private val dialogBinding: TimeFilterBinding,
    private val filterView: TimeFilterView
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Minutes and hours are not zero-padded. For example, 9:05 is shown as "9 : 5" and stored
        // as "9,5".
        val time = "$hourOfDay : $minute"
        // Requires the container's second child to be a ViewGroup whose second child is a
        // TextView; otherwise the casts throw ClassCastException.
        val child = dialogBinding.container.getChildAt(1) as ViewGroup
        val myTextView = child.getChildAt(1) as TextView
        myTextView.text = time
        filterView.endTime = "$hourOfDay,$minute"
    }
}
