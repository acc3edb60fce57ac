/*
 * Shows a centered sort dialog anchored to the fragment activity of the given view. Picking an
 * entry dismisses the dialog and then passes the chosen SortItem to onApplied. The optional back
 * button dismisses the dialog without a callback. When old is given, the adapter's current
 * selection is moved to the entry with old's sortId before the dialog is shown.
 */
package com.lormevio.app.libs.dialog.shop

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.lormevio.app.R
import com.lormevio.app.ui.widget.SortView
import app.ui.binding.HeaderSortPopupBinding
import androidx.appcompat.app.AppCompatDialog
import app.filter.items.SortItem
import app.util2.ViewHelper

object ShopSortDialog {

    fun showDialog(anchor: View, old: SortItem?, onApplied: (SortItem) -> Unit) {
        val activity = ViewHelper.getFragmentActivity(anchor)

        val binding = HeaderSortPopupBinding.inflate(activity.layoutInflater, null, false)


        val dialog = AppCompatDialog(activity, 2131952755)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)


        val win = dialog.window
        win?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        // findViewById returns null when the layout has no back_btn, and then no listener is
        // attached.
        val cb = dialog.findViewById<View>(R.id.back_btn)
        if (cb != null) {
            ViewHelper.setDebouncedClickListener(cb) {
                dialog.dismiss()
            }
        }



        // The dialog is dismissed before onApplied runs, so the callback sees it already closing.
        binding.sortTabs.adapter = SortView.SortAdapter { item ->
            dialog.dismiss()
            onApplied(item)
        }
        (binding.sortTabs.adapter as SortView.SortAdapter).apply{
            if(old != null){
                // clear the previous selection, then select the entry matching the old sort
                items.lastOrNull { it.isSelected }?.isSelected = false
                // When no entry has old.sortId, the old selection stays cleared and nothing is
                // marked selected.
                items.lastOrNull { it.sortId == old.sortId }?.isSelected = true
                submitList(this.items)
            }
        }

        val window = dialog.window
        val params: WindowManager.LayoutParams? = window?.getAttributes()
        params?.gravity = Gravity.CENTER
        window?.setAttributes(params)
        dialog.show()



    }
}
