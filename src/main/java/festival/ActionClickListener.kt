/*
 * Handles clicks for two kinds of views, with actionType deciding how target and data are cast and
 * used. For action 0 it checks the comment length against the survey's minimum, checks that a
 * participant name was entered, and then shows the shared progress dialog and posts uniqid, name
 * and text to FestivalApi.register. The reply goes to a RegisterResultHandler for the fragment.
 * Any other action closes the dialog and reports true.
 */
package festival

import android.view.View
import app.net.callback.FestivalApi
import app.ui.binding.CommentFormBinding
import app.api.callbacks.SharedClient
import app.api.callbacks.StatusFlagCallback
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.JsonObject
import androidx.appcompat.app.AppCompatDialog

// Click listener shared by several views; actionType selects what a click does
class ActionClickListener(
    private val target: Any,
    private val data: Any,
    private val actionType: Int
) : View.OnClickListener {

    /**
     * target and data are cast according to actionType. Action 0 expects a RegistrationFragment
     * and a CommentFormBinding. Any other value expects an AppCompatDialog and a (Boolean) -> Unit.
     */
    override fun onClick(v: View?) {
        // Any actionType other than 0 takes the confirm branch, so a wrong code there fails at the
        // casts rather than being ignored.
        when (actionType) {
            // Submit the entered name and text
            0 -> {
                val fragment = target as RegistrationFragment
                val commentBinding = data as CommentFormBinding

                // If the binding, its inputView or its text is null, okLength stays false and the
                // click does nothing, with no toast.
                val currentText = (fragment.binding as CommentFormBinding?)?.inputView?.text?.toString()
                var okLength = false
                if (currentText != null) {
                    val minChars = fragment.survey?.minChars
                    // The !! operators throw if survey or minChars is null. With minChars 10, a
                    // 9-character text shows the warning and an exactly 10-character text passes.
                    if (currentText.length >= minChars!!) {
                        okLength = true
                    } else {
                        FancyToast.showToast(
                            fragment.getActivity(),
                            "حداقل کاراکتر مجاز " + fragment.survey?.minChars!! + " می\u200cباشد.",
                            FancyToast.WARNING
                        )
                    }
                }
                if (okLength) {
                    // The name comes from the binding passed in as data, while the comment text is
                    // read again from the fragment's own binding.
                    val name = commentBinding.input.text.toString()
                    if (name.isNotEmpty()) {
                        val text = (fragment.binding as CommentFormBinding?)?.inputView?.text?.toString()
                        // The progress dialog is shown before the request is queued, so it stays
                        // up while the call is in flight.
                        GlobalDialogManager.getInstance()
                            .show(fragment.parentFragmentManager)
                        val uniqueId = fragment.uniqueId
                        val commentText = text!!
                        val resultHandler = RegisterResultHandler(fragment)
                        val festivalApi = SharedClient.client.create(FestivalApi::class.java)
                        val json = JsonObject()
                        json.addProperty("uniqid", uniqueId)
                        json.addProperty("name", name)
                        json.addProperty("text", commentText)
                        // The call is queued asynchronously, and StatusFlagCallback passes the
                        // outcome to the handler.
                        festivalApi.register(json).enqueue(StatusFlagCallback(resultHandler))
                    } else {
                        FancyToast.showToast(
                            fragment.getActivity(),
                            "نام شرکت کننده را وارد کنید!",
                            FancyToast.WARNING
                        )
                    }
                }
            }

            // Confirm: close the dialog and report success
            else -> {
                val dialog = target as AppCompatDialog
                val resultCallback = data as (Boolean) -> Unit

                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                dialog.dismiss()
                resultCallback(true)
            }
        }
    }
}
