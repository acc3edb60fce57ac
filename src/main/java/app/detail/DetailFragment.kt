/*
 * Loads a record for `staticId` and shows its title while a loading indicator runs. `newInstance`
 * stores the id under "static_id", the same key `readArguments` reads back. `onPreload` shows the
 * loader. `onReady` calls `ServiceRepository.fetchByQuery` with the id, and the callback hides the
 * loader whether or not the fetch succeeds. `releaseBinding` clears only the id.
 */
package app.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.api.callbacks.ServiceRepository
import app.net.callback.ArchiveCallback
import app.ui.base.BaseBindingFragment
import app.ui.binding.RelativeLoadingBinding
import app.util2.ViewHelper
import app.data2.ValueEncoder

class DetailFragment : BaseBindingFragment<ViewBinding>() {

    var staticId: String? = null

    override fun onReady() {
        (binding as RelativeLoadingBinding?)?.loading?.show()
        val repository = ServiceRepository
        repository.fetchByQuery(staticId, object : ArchiveCallback {
            override fun onResult(status: Boolean, data: ValueEncoder?) {
                if (status) {
                    if (data != null) {
                        // The title is written only when `status` is true and `data` is non-null,
                        // so a success with null data leaves the text unchanged.
                        ViewHelper.setFormattedText((binding as RelativeLoadingBinding?)?.titleText, data.typeMap as String?)
                    }
                } else {
                    // A failed fetch shows the overlay, and the loader is still hidden right
                    // after.
                    showLoadingOverlay()
                }
                (binding as RelativeLoadingBinding?)?.loading?.hide()
            }
        })
    }

    override fun onPreload() {
        val binding = binding as RelativeLoadingBinding? ?: return
        binding.loading?.show()
    }

    override fun releaseBinding() { staticId = null }

    override fun createBinding(): ViewBinding { return RelativeLoadingBinding.inflate(layoutInflater) }

    override fun readArguments(argument: Bundle) {
        staticId = argument.getString("static_id")
    }

    companion object {
        fun newInstance(staticId: String?) = DetailFragment().apply {
            arguments = bundleOf(
                "static_id" to staticId
            )
        }
    }
}
