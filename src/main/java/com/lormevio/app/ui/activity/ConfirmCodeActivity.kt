/*
 * Builds a code-entry screen from ProgressSheetBinding. Glide loads a full-screen background, and
 * the shared regular typeface is applied to the input field and the submit button. The submit
 * button also gets its progress text, a text size from resources and a click listener. That
 * listener is a DialogClickListener given the binding, this activity and the value 1.
 * releaseResources only clears the binding.
 */
package com.lormevio.app.ui.activity

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.ui.base.BaseActivity
import app.ui.binding.ProgressSheetBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.DialogClickListener

class ConfirmCodeActivity : BaseActivity() {
	var binding: ProgressSheetBinding? = null

	companion object {
		const val DEFAULT_FLAG = 0
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ProgressSheetBinding.inflate(getLayoutInflater()).also { b ->
			setContentView(b.rootView)
			Glide.with(b.rootView).load(R.drawable.lormevio_bg_full).into(b.imageView)

			val font = ViewHelper.regularTypeface
			b.inputLayout.setTypeface(font)

			// The optional chain skips this silently if no register_container view exists.
			// CHANGING lets the container animate when its children change size.
			b.rootView.findViewById<ViewGroup>(R.id.register_container)
				?.layoutTransition
				?.enableTransitionType(LayoutTransition.CHANGING)

			b.submitButton.apply {
				setProgressText("\u0648\u0631\u0648\u062f")
				setTypeface(font)
				setTextSize(
					(App.context
						.get() as Context)
						.resources
						.getDimension(R.dimen.text_dimen_4)
				)
				setOnClickListener(DialogClickListener(b, this@ConfirmCodeActivity, 1))
			}
		}
	}

	override fun releaseResources() {
		binding = null
	}
}
