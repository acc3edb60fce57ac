/*
 * Handles three kinds of taps chosen by kind. For each kind, target and owner are cast to the
 * types that kind expects, so a mismatched pair throws ClassCastException on click. Kind 0
 * forwards a comment card's position to an OnItemClick. Kind 1 gathers an EditProfileFragment's
 * form into a UserProfile and posts it through UserApi.saveProfile, with SaveProgressCallback
 * receiving the result. Any other kind checks the code typed into a ProgressSheetBinding and posts
 * it with the LoginFragment's mobile through UserApi.login, with LoginResultHandler receiving the
 * result.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import app.api.callbacks.ApiClient
import app.api.callbacks.ResponseCallback
import app.data2.UserProfile
import app.net.callback.UserApi
import app.ui.binding.ProgressSheetBinding
import app.ui.binding.EditFormBinding2
import app.cache.actions.EditProfileFragment
import app.cache.actions.SaveProgressCallback
import app.util2.ValueUtils
import auth.LoginFragment
import auth.LoginResultHandler
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.ui.widget.ProgressButton
import com.google.gson.JsonObject

class MenuClickListener(private val target:Any?, private val owner:Any?, private val kind:Int) : android.view.View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind) {
                0 -> {
                    val callback = target as OnItemClick?
                    val holder = owner as CommentAdapter.CommentViewHolder
                    // A null callback makes the tap do nothing.
                    callback?.onClick(holder.absoluteAdapterPosition.toString())
                }

                1 -> {
                    val frag = target as EditProfileFragment
                    val sendBtn = owner as ProgressButton
                    val user = UserProfile()
                    ValueUtils.hideKeyboard((frag.binding as EditFormBinding2?)?.input3)
                    // The button switches to its progress state before the request is built, and
                    // its label text is cleared.
                    sendBtn.showProgress()
                    sendBtn.setProgressText("")
                    val binding = frag.binding as EditFormBinding2?
                    if (binding != null) {
                    // The safe cast leaves stateId and state unset when the spinner's selection is
                    // not a CategoryItem, for example when nothing is selected.
                    val state = binding.spinner2.selectedItem as? CategoryItem
                    if (state != null) {
                        user.stateId = state.uniqid
                        user.state = state.title
                    }
                    val city = binding.spinner.selectedItem as? CategoryItem
                    if (city != null) {
                        user.cityId = city.uniqid
                        user.city = city.title
                    }
                    user.address = binding.input.text?.toString()
                    user.plate = binding.input4.text?.toString()
                    user.postalCode = binding.input2.text?.toString()
                    user.name = binding.input3.text?.toString()
                    }


                    val callback = SaveProgressCallback(frag)

                    val body = JsonObject()
                    val api = ApiClient.retrofit.create(UserApi::class.java)
                    val call = api.saveProfile(body.apply {
                        addProperty("type", "save_profile_info")
                        addProperty("name", user.name)
                        addProperty("city", user.city)
                        addProperty("state_id", user.stateId)
                        addProperty("city_id", user.cityId)
                        addProperty("plate", user.plate)
                        addProperty("state", user.state)
                        addProperty("postal_code", user.postalCode)
                        addProperty("address", user.address)
                    })
                    // enqueue runs the call asynchronously and returns at once. This method does
                    // not reset the button's progress state itself.
                    call.enqueue(ResponseCallback(callback))
                }
                else -> {
                    /**
                     * Show progress bar and perform the login call
                     */
                    val binding = target as ProgressSheetBinding
                    val frag = owner as LoginFragment
                    // The code is read from target, while the progress button comes from the
                    // fragment's own binding further down.
                    val inputText = binding.inputLayout.editText?.text?.toString()
                    /**
                     * if the user enters an empty security code then
                     * just show a toast to notify the user
                     */
                    if (TextUtils.isEmpty(inputText) || inputText == null || inputText!!.isBlank()
                        || inputText == "null"
                    ) {
                        // Empty, blank or literal "null" input stops here with a warning toast,
                        // and no request is sent.
                        FancyToast.showToast(
                            frag.activity,
                            "لطفا کد ارسالی را وارد کنید.",
                            FancyToast.WARNING
                        )
                        return
                    } else {
                        val authBinding = (frag.binding as ProgressSheetBinding?)
                        // If the fragment's binding is null, a valid code is dropped, with no
                        // request sent and no progress shown.
                        authBinding?.let {
                            it.submitButton.setProgressText("")
                            it.submitButton.showProgress()
                            val mobile = frag.mobile
                            /**
                             * first we have to perform a login using the inserted user credentials
                             */

                            val handler = LoginResultHandler(
                                frag,
                                it
                            )
                            val body = JsonObject()
                            val api = ApiClient.retrofit.create(UserApi::class.java)
                            // The typed code goes out as the password field, next to the
                            // fragment's mobile.
                            val call = api.login(body.apply {
                                addProperty("mobile", mobile)
                                addProperty("password", inputText)
                            })
                            // As in kind 1, the call runs asynchronously and the button's progress
                            // state is not reset here.
                            call.enqueue(ResponseCallback(handler))
                        }
                    }
                }
            }
    }

}
