/*
 * Click handler for the file-name label that drops the fragment's selected file and hides the
 * label, undoing a pick.
 */
package app.cache.actions

import android.view.View
import app.ui.binding.FragmentOrderBinding
import app.util2.ViewHelper

class ClearFileClickListener(private val _owner: OrderFragment, private val _binding: FragmentOrderBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        _owner.selectedFile = null
        ViewHelper.hide(_binding.fileName)
    }
}
