/*
 * Handles a click in one of two ways, chosen by the position given at construction. Position 0
 * forwards the click to CancelOrderDialog.dismissFromClick. Any other position submits a comment
 * from a FestivalFragment, but only when the "is_login" preference is true. Blank text raises a
 * warning toast. Otherwise the global dialog is shown and a JSON body with the comment and the
 * fragment's uniqueId is sent through FestivalApi.sendComment, with the response routed to
 * ReviewSubmitHandler. Without a login, RegisterFragment is opened instead.
 */
package com.lormevio.app.libs.dialog.shop

import android.view.View
import androidx.fragment.app.Fragment
import app.api.callbacks.SignalCallback as ApiCallback
import app.api.callbacks.ApiClient
import auth.RegisterFragment
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.google.gson.JsonObject
import festival.FestivalFragment
import festival.ReviewSubmitHandler
import prefs.AppPreferences
import app.net.callback.FestivalApi

class FragmentClickListener(
    private val fragment: Fragment?,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            // The cast is nullable, so a null fragment is passed through to dismissFromClick
            // unchanged.
            0 -> CancelOrderDialog.dismissFromClick(fragment as CancelOrderDialog?, view)
            else -> {
                // Precondition: any position other than 0 needs a non-null FestivalFragment, or
                // this cast throws.
                val f = fragment as FestivalFragment
                if(AppPreferences.getInstance().getBoolean("is_login")) {


                    // Safe calls turn a missing binding or view into null, and the blank check
                    // below treats that the same as empty text.
                    val cm: String? = (f.binding as app.ui.binding.FaveItemBinding2?)?.searchInput?.text?.toString()
                    if(cm.isNullOrBlank()){
                        FancyToast.showToast(
                            f.activity,
                            "نظر خود را وارد کنید.",
                            FancyToast.WARNING
                        )
                        return
                    }

                    // The global dialog is shown before the request is enqueued.
                    GlobalDialogManager.getInstance().show(f.parentFragmentManager)
                    val uniqueId = f.uniqueId
                    val listener = ReviewSubmitHandler(f)
                    val api = ApiClient.retrofit.create(FestivalApi::class.java)
                    val body = JsonObject()
                    body.addProperty("comment_text", cm)
                    body.addProperty("uniqid", uniqueId)
                    body.toString()
                    // enqueue runs the call asynchronously and returns at once.
                    api.sendComment(body).enqueue(ApiCallback(listener))
                } else{
                    f.navigator?.openFragment(RegisterFragment())
                }
            }

        }
    }
}
