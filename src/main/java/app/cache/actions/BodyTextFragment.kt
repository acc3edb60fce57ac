/*
 * Shows a plain body string in a scrollable text view. newInstance packs the id and body into the
 * fragment's arguments, readArguments copies the body into bodyText, and onPreload writes bodyText
 * into the text view, so the body appears only if readArguments has run first.
 */
package app.cache.actions

import android.os.Bundle
import android.util.TypedValue
import app.coroutines.MiscUtils
import app.ui.base.BaseBindingFragment
import app.ui.binding.ScrollTextBinding

class BodyTextFragment : BaseBindingFragment<ScrollTextBinding>() {

    companion object {
        fun newInstance(id: String?, body: String?) = BodyTextFragment().apply {
            arguments = Bundle().apply {
                putString("id", id)
                putString("body", body)
            }
        }
    }

    var bodyText: String? = ""

    override fun createBinding() = ScrollTextBinding.inflate(layoutInflater)

    override fun onPreload() {
        // Large screens get 16sp text and all others 14sp.
        val textSize = if (MiscUtils.isLargeScreen()) 16F else 14F
        binding?.textView?.apply {
           setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
           text = bodyText
        }
    }

    override fun releaseBinding() {

    }

    override fun readArguments(argument: Bundle) {
        val id = argument.getString("id")
        val body = argument.getString("body")
        bodyText = body
    }
}
