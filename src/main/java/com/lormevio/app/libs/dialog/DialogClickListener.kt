/*
 * Handles a click in one of three ways, chosen by type. It closes an alert dialog through
 * DialogBuilder, sends a typed confirmation code as JSON, or checks a title and a message and
 * uploads them with a selected file as a multipart request. The network branches put the screen's
 * button into progress and pass the async result to a callback built around owner.
 */
package com.lormevio.app.libs.dialog

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.net.callback.UserApi
import app.ui.binding.FragmentOrderBinding
import app.ui.binding.ProgressSheetBinding
import app.ui.callbacks.ConfirmResultAction
import com.lormevio.app.App
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.ConfirmCodeActivity
import com.google.gson.JsonObject
import app.media.ContentUriRequestBody
import app.api.callbacks.BoolNotifyCallback
import app.api.callbacks.FeedRequests as FeedRequestsKt
import app.api.callbacks.SuccessNotifyCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.cache.actions.OrderFragment
import app.cache.actions.SendResultHandler
import app.util2.ValueUtils

/**
 * type picks the branch and fixes what target and owner must be. 0 needs an Activity and an AlertDialog, 1
 * a ProgressSheetBinding and a ConfirmCodeActivity, and any other value a FragmentOrderBinding and
 * an OrderFragment. A mismatch throws ClassCastException on click.
 */
class DialogClickListener(
    private val target: Any,
    private val owner: Any,
    private val type: Int
    ) : View.OnClickListener{

    override fun onClick(v: View){
        when(type){
            0 -> {
                // Passes the clicked view along with the activity and the dialog, and
                // DialogBuilder does the closing.
                DialogBuilder.cancelAfterDelay((target as Activity), owner as AlertDialog, v)
            }

            1 -> {
                val absolutely = target as ProgressSheetBinding
                val up = owner as ConfirmCodeActivity
                // This is null when the input layout has no edit text or that text is null.
                val code = absolutely.inputLayout.editText?.text?.toString()
                when{
                    // Blank input and the literal text null are rejected with a warning toast, and
                    // no request is made.
                    code == null || TextUtils.isEmpty(code) || code.isBlank() || code == "null" ->
                        FancyToast.showToast(up, "لطفا کد ارسالی را وارد کنید.", FancyToast.WARNING)
                    else -> {
                        val z = up.binding
                        // Without a binding nothing happens: no progress, no request and no toast.
                        if(z != null){
                            z.submitButton.setProgressText("")
                            z.submitButton.showProgress()

                            // Send the entered code to the server for confirmation
                            val listener = ConfirmResultAction(up)
                            val service = FeedRequestsKt.retrofit.create(UserApi::class.java)
                            // The body is a JSON object with one property, code, holding the text
                            // as typed.
                            val json = JsonObject()
                            json.addProperty("code", code)
                            // enqueue runs the call asynchronously, so onClick returns at once,
                            // and the result reaches ConfirmResultAction through
                            // BoolNotifyCallback.
                            service.confirmCode(json).enqueue(BoolNotifyCallback(listener))
                        }
                    }
                }
            }

            else -> {
                val absolutely = target as FragmentOrderBinding
                val up = owner as OrderFragment
                // The keyboard is hidden on every click of this branch, even when the check fails.
                ValueUtils.hideKeyboard(absolutely.messageField)

                val name = "${absolutely.titleField.text}"
                val phone = "${absolutely.messageField.text}"

                var status: Int
                var message: String

                val zCat = arrayOf(name, phone)
                // True when either field has zero length, so whitespace-only text counts as
                // filled.
                val zIt = zCat.any{ TextUtils.isEmpty(it) }
                when{
                    zIt -> {
                        status = FancyToast.WARNING
                        message = "لطفا همه مقادیر را وارد کنید"
                    }
                    // The message needs at least five characters: four fail with an error toast,
                    // while five pass.
                    phone.length < 5 -> {
                        status = FancyToast.ERROR
                        message = "پیام خود را کاملتر کنید."
                    }
                    else -> {
                        run {
                            val z = up.binding
                            if(z != null){
                                z.sendButton?.setProgressText("")
                                z.sendButton?.showProgress()
                            }
                        }

                        // Upload both texts and the selected file as a multipart request
                        val files = arrayListOf(up.selectedFile)
                        val listener = SendResultHandler(up)
                        val parts = ArrayList<MultipartBody.Part>()
                        val service = FeedRequestsKt.retrofit.create(UserApi::class.java)
                        val nameBody = name.toRequestBody("multipart/form-data".toMediaType())
                        val phoneBody = phone.toRequestBody("multipart/form-data".toMediaType())
                        val context = App.context.get() as Context?
                        val resolver: ContentResolver = context?.contentResolver!!
                        for (file in files) {
                            if (file != null) {
                                val uri = file.uri
                                if (uri != null) {
                                    val body = ContentUriRequestBody(resolver, uri)
                                    // Each part uses the form field file with the file title as
                                    // filename, and its body reads the uri's content through the
                                    // resolver.
                                    parts.add(MultipartBody.Part.createFormData("file", file.title, body))
                                }
                            }
                        }
                        // If sendOrder returns null, nothing is enqueued.
                        service.sendOrder(nameBody, phoneBody, parts)?.enqueue(SuccessNotifyCallback(listener))

                        // Returning here skips the toast and the button reset below, so the send
                        // path leaves the button in progress.
                        return
                    }
                }
                FancyToast.showToast(up.activity, message, status)
                up.resetSendButton()
            }
        }
    }
}
