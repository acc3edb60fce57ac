package app.ui.service

import android.view.View
import com.lormevio.app.libs.dialog.service.ServiceFilterDialog
import com.lormevio.app.ui.widget.TimeFilterView
import com.google.android.exoplayer2.ui.d_2
import m9.AlphaTargets

// Shared click listener; kind selects which action runs on target.
class ClickHandler(val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as CategoryFragment
                ServiceFilterDialog.showDialog(v, false, fragment.pageRequest, FilterDialogCallback(fragment))
            }
            1 -> {
                val filterView = target as TimeFilterView
                if (filterView.checked) {
                    filterView.deselect()
                } else {
                    filterView.select()
                }
                filterView.listener?.onFilterChanged(filterView.checked, filterView)
            }
            2 -> {
                val owner = target as d_2.i_2
                val player = owner.`this$0$`.j0
                if (player != null) {
                    val parameters = player.O()
                    owner.`this$0$`.j0.T(parameters.a().b(3).e().a())
                    owner.`this$0$`.E0.dismiss()
                }
            }
            else -> AlphaTargets.animate(target as AlphaTargets, v)
        }
    }
}
