/*
 * Click action for a TextCardView that opens a save dialog and passes the entered text to the
 * card's answer view and its bound question.
 */
package app.section.ui

import androidx.appcompat.widget.AppCompatTextView
import app.ui.adapter.QuestionAdapter.ItemUpdateListener
import app.ui.binding.ModeLayoutBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.dialog.DialogBuilder

class SaveDialogAction(

    private val textCardView: TextCardView,
    private val binding: ModeLayoutBinding,
    private val updateListener: ItemUpdateListener,
    private val position: Int

) : Function0<Unit> {

    override fun invoke() {
        DialogBuilder.showSaveDialog(
            ViewHelper.getFragmentActivity(textCardView),
            "پاسخ...",
            "",
            "ذخیره",
            "متن را وارد کنید!"
        ) {
            (binding.second as AppCompatTextView).text = it

            val item = textCardView.item

            // The item is read when the dialog returns, while the position stays as it was when
            // the action was built.
            if (item != null) {
                item.text = it

                updateListener.updateItem(position, item)
            }
        }
    }
}
