/*
 * Sends the registration form. It checks the name field and collects an answer for each item in
 * the fragment's adapter. It then posts both, with the fragment's uniqueId, through
 * FestivalApi.register. A progress dialog is shown just before the call, and
 * RegistrationResultHandler, wrapped in ToggleCallback, receives the outcome.
 */
package festival

import app.api.callbacks.SharedClient
import app.api.callbacks.ToggleCallback
import app.ui.binding.RegistrationBinding
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.net.callback.FestivalApi

class RegistrationSubmitAction(
    private val registrationFragment: RegistrationFragment2
) : () -> Unit {
    override fun invoke() {
        val binding = registrationFragment.binding as RegistrationBinding?
        val name = binding?.nameInput?.text?.toString()

        // A missing or empty name stops here with a warning toast, before any dialog is shown.
        if (name.isNullOrEmpty()) {
            FancyToast.showToast(
                registrationFragment.activity,
                "نام شرکت کننده را وارد کنید!",
                FancyToast.WARNING
            )

            return
        }

        // Returns silently if no adapter has loaded; the dialog is shown only after this check, so
        // it is not left open.
        val adapter = registrationFragment.questionSet?.items ?: return

        GlobalDialogManager.getInstance().show(registrationFragment.parentFragmentManager)

        val uniqueId = registrationFragment.uniqueId!!
        val listener = RegistrationResultHandler(registrationFragment)
        val api = SharedClient.client.create(FestivalApi::class.java)

        // Request body: the participant's name plus one entry per answered question
        val body = JsonObject()
        body.addProperty("uniqid", uniqueId)
        body.addProperty("name", name)
        // Adds one entry per adapter item in list order, using each item's text as the answer,
        // e.g. {"uniqid":"a1","name":"…","answers":[{"uniqid":"q1","answer":"yes"}]}.
        body.add("answers", JsonArray().apply {
            for (question in adapter) {
                add(JsonObject().apply {
                    addProperty("uniqid", question.uniqueId)
                    addProperty("answer", question.text)
                })
            }
        })
        body.toString()

        api.register(body)
            .enqueue(ToggleCallback(listener))
    }
}
