/*
 * Runs as a click handler for the festival comment box. A user without the is_login preference is
 * sent to registration, and an empty input gets a warning toast. Otherwise a blocking dialog is
 * shown and the comment, with the fragment's uniqueId, is posted through FestivalApi. The reply
 * goes to a CommentCallback that wraps a FestivalSubmitResultHandler for the same fragment.
 */
package festival

import app.api.callbacks.SignalCallback as CommentCallback
import app.api.callbacks.SharedClient
import auth.RegisterFragment
import app.ui.binding.FragmentFestivalBinding
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.JsonObject
import prefs.AppPreferences
import app.net.callback.FestivalApi

class CommentSubmitAction(
    val binding: FragmentFestivalBinding,
    val fragment: FestivalFragment3,
) : () -> Unit {
    override fun invoke() {
        val context = fragment.context
        // The login check comes first, so a logged-out user is redirected even when the input is
        // empty.
        if (!AppPreferences.getInstance().getBoolean("is_login")) {
            fragment.navigator?.openFragment(RegisterFragment.newInstance())
            return
        }
        val input = binding.commentInput.text?.toString()
        // A null text and an empty string are both treated as no comment.
        if (input.isNullOrEmpty()) {
            FancyToast.showToast(
                context, "نظر خود را وارد کنید.",
                FancyToast.WARNING
            )
            return
        }
        val f = fragment
        // The dialog is shown before the request is queued.
        GlobalDialogManager.getInstance().show(f.parentFragmentManager)
        val api = SharedClient.client.create(FestivalApi::class.java)
        val uuid = f.uniqueId
        // The request body is a JSON object with two keys, comment_text and uniqid.
        val params = JsonObject().run {
            addProperty("comment_text", input)
            addProperty("uniqid", uuid)
            this
        }
        params.toString()
        api.addCommentFestival(params)
            .enqueue(CommentCallback(FestivalSubmitResultHandler(f)))
    }
}
