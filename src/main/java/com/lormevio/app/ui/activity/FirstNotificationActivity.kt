/*
 * Shows a loading indicator and asks ServiceRepository for one record by a fixed query id. On a
 * successful, non-null result, it writes that record's typeMap as formatted title text. The
 * indicator is hidden on every callback, whether the request succeeded or not.
 */
package com.lormevio.app.ui.activity

import android.os.Bundle
import app.api.callbacks.ServiceRepository
import app.data2.ValueEncoder
import app.net.callback.ArchiveCallback
import app.ui.base.BaseActivity
import app.ui.binding.RelativeLoadingBinding
import app.util2.ViewHelper

class FirstNotificationActivity : BaseActivity() {
	var binding: RelativeLoadingBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = RelativeLoadingBinding.inflate(getLayoutInflater())
		setContentView(this.binding?.root)

		binding?.loading?.show()
		ServiceRepository.instance.fetchByQuery("6307861518474dd042f988f4",
		                                        object: ArchiveCallback {
			override fun onResult(success: Boolean, result: ValueEncoder?) {
				// A failed or null result leaves the title as inflated.
				if (success && result != null)
					ViewHelper.setFormattedText(
						this@FirstNotificationActivity.binding?.titleText,
						result.typeMap as String
					)
				// This goes through binding?. because releaseResources may have cleared binding
				// before the callback arrives.
				this@FirstNotificationActivity.binding?.loading?.hide()
			}
		})
	}

	override fun releaseResources() {
		binding = null
	}
}
