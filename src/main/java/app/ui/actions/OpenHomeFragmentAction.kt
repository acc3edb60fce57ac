/*
 * Opens a new SearchFragment through the context's FragmentNavigator unless a SearchFragment is
 * already current. Before opening it, the navigator's current title is saved into the shared
 * categoryId. Nothing happens when the context is not a navigator or has no current fragment.
 */
package app.ui.actions

import android.content.Context
import app.dialogs.categoryId
import app.ui.base.BaseBindingFragment
import app.detail.SearchFragment

class OpenHomeFragmentAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        val currentFragment =
            (context as? BaseBindingFragment.FragmentNavigator)?.getCurrentFragment()
        currentFragment?.let {
            if (it !is SearchFragment) {
                categoryId =
                    (context as? BaseBindingFragment.FragmentNavigator)?.currentTitle
                (context as? BaseBindingFragment.FragmentNavigator)?.openFragment(SearchFragment())
            }
        }
    }
}
