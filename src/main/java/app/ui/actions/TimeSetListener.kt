/*
 * Writes a picked time into two places: as display text in the first child of the binding
 * container's second child, and as a comma-joined startTime on the filter view.
 */
package app.ui.actions

import android.app.TimePickerDialog
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import app.ui.binding.TimeFilterBinding
import com.lormevio.app.ui.widget.TimeFilterView

class TimeSetListener(private val binding: TimeFilterBinding, private val filterView: TimeFilterView) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
        binding.container.getChildAt(1).run {
            (this as ViewGroup).getChildAt(0).run {
                (this as TextView).text = "$hourOfDay : $minute"
                filterView.startTime = "$hourOfDay,$minute"
            }
        }
    }
}
