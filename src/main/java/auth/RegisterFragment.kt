/*
 * Collects a mobile number, asks UserApi.signIn to send a password, and on success moves to a
 * LoginFragment that receives the number under "mobile". All setup happens in onPreload: the sheet
 * gets animated layout changes, the input font, the animated logo, and a click handler on the
 * register button. While a request runs, the button shows progress with empty text. A failure
 * restores its label and shows the server message as an error toast.
 */
package auth

import android.animation.LayoutTransition
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.dialogs.parseJsonObject
import app.net.callback.UserApi
import app.ui.base.BaseBindingFragment
import com.bumptech.glide.Glide
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.toast.FancyToast
import app.ui.binding.RegisterBinding
import app.util2.ValueUtils
import app.util2.ViewHelper

class RegisterFragment : BaseBindingFragment<ViewBinding>() {
	override fun createBinding(): ViewBinding {
		return RegisterBinding.inflate(layoutInflater)
	}

	override fun releaseBinding() {}

	override fun onPreload() {
		val fontRegular = ViewHelper.regularTypeface

		with(binding as RegisterBinding? ?: return) {
			val sheet = this.rootView?.findViewById<ViewGroup>(R.id.contentLayout)
			sheet?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

			inputLayout.typeface = fontRegular

			Glide.with(this.imageView)
				.asGif()
				.load(R.drawable.lormevio)
				.into(imageView)

			registerButton.apply {
				setProgressText("ثبت نام یا ورود")
				setTypeface(ViewHelper.regularTypeface)
				setTextSize(App.context.get()!!.resources.getDimension(R.dimen.rsp_11))
				ViewHelper.setDebouncedClickListener(this) {
					// Clears the error left by an earlier attempt before the input is checked
					// again.
					ValueUtils.clearError(inputLayout)
					val mobile = inputLayout.editText?.text.toString()
					// If the EditText is missing, text is null and toString() gives the string
					// "null", which this check rejects together with empty or whitespace-only
					// input.
					if (!TextUtils.isEmpty(mobile) && !mobile.isBlank() && mobile != "null") {
						showProgress()
						setProgressText("")
						UserApi.signIn(mobile) {
							if (it.enabled) {
								val navigationFragment = LoginFragment()
								navigationFragment.arguments = bundleOf(
									Pair("mobile", mobile)
								)
								FancyToast.showToast(
									activity,
									"رمز عبور به شماره شما ارسال شد",
									FancyToast.SUCCESS
								)
								// When a navigator is attached, its screen is reset before the
								// login fragment is opened; otherwise the fragment replaces
								// R.id.container through the parent fragment manager.
								val currentNavigator = navigator
								if (currentNavigator != null) {
									currentNavigator.onScreenReset()
									navigator?.openFragment(navigationFragment)
								} else {
									parentFragmentManager.beginTransaction().let {
										it.replace(R.id.container, navigationFragment)
										it.commit()
									}
								}
							} else {
								hideProgress()
								setProgressText("ثبت نام یا ورود")
								// As in the login handler, an empty or missing "message" falls
								// back to the raw response value.
								FancyToast.showToast(activity, parseJsonObject(it.value)?.optString("message")?.takeIf { msg -> msg.isNotEmpty() } ?: it.value, FancyToast.ERROR)
							}
						}
					} else FancyToast.showToast(
						activity,
						"لطفا شماره موبایل را وارد کنید.",
						FancyToast.WARNING
					)
				}
			}
		}
	}

	companion object{
		fun newInstance() = RegisterFragment()
	}
}
