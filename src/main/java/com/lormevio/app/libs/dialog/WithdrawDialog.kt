/*
 * Shows a form dialog for a withdraw request, optionally prefilled from an existing item, and
 * passes a new WithdrawItem to onApplied only when every field passes validation. Card text is
 * dash-separated for display and stripped of dashes before it is checked and stored. Invalid input
 * shows a warning toast and leaves the dialog open. The close icon dismisses the dialog without
 * calling onApplied.
 */
package com.lormevio.app.libs.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.FragmentActivity
import app.ui.binding.EditFormBinding
import com.lormevio.app.libs.toast.FancyToast
import app.model.WithdrawModel
import androidx.appcompat.app.AppCompatDialog
import app.util2.ViewHelper
import app.dialogs.SeparatorTextWatcher

object WithdrawDialog {


    @SuppressLint("SetTextI18n")
    fun showDialog(activity: FragmentActivity,oldData:WithdrawModel.WithdrawItem?=null, onApplied: (data: WithdrawModel.WithdrawItem) -> Unit) {
        val dialog = AppCompatDialog(activity, 2131952742)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = activity.layoutInflater

        val binding = EditFormBinding.inflate(inflater)

        if (oldData!=null){
            binding.nameInput.setText(oldData.name)
            binding.amountInput.setText(oldData.amount.toString())
            // shows the stored card number with a dash between its characters
            binding.cardInput.setText(oldData.card?.toList()?.joinToString("-"))
        }

        dialog.setContentView(binding.root)

        // Attached after prefilling, so the setText calls above do not pass through this watcher.
        binding.cardInput.addTextChangedListener(SeparatorTextWatcher())

        ViewHelper.setDebouncedClickListener(binding.confirmButton) {
            // Removing every dash means the length check below counts only the other characters;
            // for example, "1-2-3-4" becomes "1234".
            val card = binding.cardInput.text.toString().replace("-", "")
            val name = binding.nameInput.text.toString()
            val amount = binding.amountInput.text.toString()

            // toIntOrNull also rejects digit strings beyond Int range, such as "3000000000", which
            // then falls to the else toast.
            if (card.isNotEmpty() && name.isNotEmpty() && amount.isNotEmpty() && amount.toIntOrNull() != null) {
                if (card.length != 16){
                    FancyToast.showToast(activity,"\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0646\u0627\u0645\u0639\u062a\u0628\u0631!", FancyToast.WARNING)
                    // Returns from the click lambda only, so the dialog stays open for correction.
                    return@setDebouncedClickListener
                }
                // A new item is built rather than oldData being changed, and onApplied runs before
                // the dialog is dismissed.
                onApplied.invoke(
                    WithdrawModel.WithdrawItem().apply {
                        this.name=name
                        // The amount was checked above to be a whole number within Int range.
                        this.amount= amount.toInt()
                        this.card = card
                    }
                )
                dialog.dismiss()
            } else FancyToast.showToast(activity,"\u0646\u0627\u0645 \u0645\u0628\u0644\u063a \u0648 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.", FancyToast.WARNING)
        }

        ViewHelper.setDebouncedClickListener(binding.closeImg) {
            dialog.dismiss()
        }

        dialog.show()
    }

}
