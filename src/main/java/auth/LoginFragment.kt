/*
 * Shows the login sheet that follows registration. It reads the mobile number from its arguments
 * and inflates a ProgressSheetBinding. In onPreload it styles the sheet and gives the submit
 * button a click listener built from the binding and this fragment. showLoginError puts that
 * button back to its idle label and reports a failure as an error toast, and LoginResultHandler
 * calls it on every failure path.
 */
package auth

import app.adapter.MenuClickListener as MultiActionClickListener
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.ProgressButton
import app.ui.binding.ProgressSheetBinding
import app.util2.ViewHelper

class LoginFragment : BaseBindingFragment<ViewBinding>() {
	/**
	 * Set by readArguments from the "mobile" key, and null when the bundle has no such key.
	 */
	var mobile: String? = null

	override fun createBinding(): ViewBinding {
		return ProgressSheetBinding.inflate(layoutInflater)
	}

	override fun releaseBinding() {}

	override fun readArguments(argument: Bundle) {
		mobile = argument.getString("mobile")
	}

	override fun onPreload() {
		// The cast yields null when no binding exists, so styling is skipped instead of throwing.
		val sheetBinding = binding as ProgressSheetBinding? ?: return
		with(sheetBinding) {
			Glide.with(this.rootView)
				.asGif()
				.load(R.drawable.lormevio)
				.into(imageView)

			val fontRegular = ViewHelper.regularTypeface

			inputLayout.typeface = fontRegular

			val sheet = this@LoginFragment.view?.findViewById<ViewGroup>(R.id.register_container)
			sheet?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

			submitButton.apply {
				setProgressText("ورود")
				setTypeface(fontRegular)
				setTextSize(App.context.get()!!.resources.getDimension(R.dimen.rsp_11))

				setOnClickListener(MultiActionClickListener(sheetBinding, this@LoginFragment, 2))
			}
		}
	}

	fun showLoginError(button: ProgressButton, message: String?) {
		// The progress indicator is hidden before the label is restored, so the button can be
		// pressed again.
		button.hideProgress()
		button.setProgressText("ورود")
		FancyToast.showToast(
			activity,
			message ?: "خطایی رخ داده است.",
			FancyToast.ERROR
		)
	}

	companion object
}
