package app.ui.service

import androidx.lifecycle.lifecycleScope
import com.lormevio.app.models.items.CategoryItem
import kotlinx.coroutines.launch

/**
 * Ends the services home start-up once the category lists are in: the loading view goes and the
 * list gets its paging and bottom-bar wiring.
 */
class AllCategoriesListener(private val fragment: HomeFragment) : (ArrayList<CategoryItem>?) -> Unit {
    override fun invoke(result: ArrayList<CategoryItem>?) {
        val binding = fragment.binding ?: return
        binding.loadingView.hide()
        fragment.lifecycleScope.launch {
            AnimateListCoroutine.animateList(binding.animatedRecyclerView, fragment, binding)
        }
    }
}
