package app.ui.service

import androidx.core.os.bundleOf
import app.api.callbacks.CategoryRepository
import app.user.UserServiceItem
import com.lormevio.app.libs.dialog.GlobalDialogManager

/**
 * Runs the action picked in an ad's menu on the user's ads screen: "promotion" opens the
 * promotion plans, "edit" the edit form, and "deactivate" takes the ad down.
 */
class MenuActionLambda(
    private val fragment: UserServiceFragment,
    private val item: UserServiceItem
) : (String) -> Unit {

    override fun invoke(action: String) {
        when (action) {
            "promotion" -> fragment.navigator?.openFragment(ItemsFragment().apply {
                arguments = bundleOf("id" to item.id)
            })
            "edit" -> fragment.navigator?.openFragment(
                ListingFormFragment.newInstance(item.id.orEmpty(), true)
            )
            "deactivate" -> {
                GlobalDialogManager.getInstance().show(fragment.childFragmentManager)
                CategoryRepository.deactivateService(item.id, ResultToastHandler(fragment))
            }
        }
    }
}
