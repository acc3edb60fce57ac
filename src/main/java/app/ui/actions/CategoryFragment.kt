/*
 * Serves as a click callback that takes a word. It finds the activity hosting the list and, only
 * when that activity is a fragment navigator, opens a keyword screen whose arguments carry the
 * word and the main category.
 */
package app.ui.actions

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.detail.KeywordFragment
import app.ui.base.BaseBindingFragment
import app.util2.ViewHelper

class CategoryFragment(private val recyclerView: RecyclerView, private val mainCategory: String?) : Function1<String,Unit>{
    override fun invoke(word: String) {
        val activity = ViewHelper.getFragmentActivity(recyclerView)

        (activity as? BaseBindingFragment.FragmentNavigator)?.let {navigator ->
            val fragment = KeywordFragment.getInstance()
            val bundle = Bundle()
            bundle.putString("keyword", word)
            // A null mainCategory is stored as a null value under main_cat.
            bundle.putString("main_cat", mainCategory)
            fragment.arguments = bundle
            navigator.openFragment(fragment)
        }
    }

}
