/*
 * A screen that inflates a single LinearLayout and, once preloading starts, hands off to
 * ShopFragment3 after a fixed pause; its release and loaded hooks do nothing.
 */
package app.ui.shop2

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.coroutines.MiscUtils
import app.ui.binding.SingleLinearBinding

class DelayedLoadFragment : RulesFragment() {

    companion object {
        fun create() = DelayedLoadFragment()
    }

    // Waits two seconds, then replaces this screen with the shop.
    override fun onPreload() {
        // launchWhenCreated ties the wait to the fragment's lifecycle, so destroying the fragment
        // during the pause cancels the job and no navigation happens.
        lifecycleScope.launchWhenCreated {
            MiscUtils.delay(2000L)
            navigator?.apply {
                collapse()
                openFragment(ShopFragment3())
            }
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558514, null, false)
        return SingleLinearBinding(view as LinearLayout)
    }

    override fun releaseBinding() {
    }

    override fun getScreenId(): String {
        return "5"
    }

    override fun onLoaded() {
    }
}
