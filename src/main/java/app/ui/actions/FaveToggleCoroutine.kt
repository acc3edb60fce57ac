/*
 * Coroutine body that sends a RefreshCard for the item's key through the toolbar's shop
 * repository, closes the global dialog and reports the outcome with a toast. Only a
 * Result2.Success marks the toolbar as faved; any other result shows the error toast and leaves
 * the fave status as it was.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.cards.RefreshCard
import app.data.Option
import app.network.Result2
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.ToolbarView
import kotlinx.coroutines.CoroutineScope

class FaveToggleCoroutine(
    private val toolbar: ToolbarView,
    private val item: Option,
    private val host: FragmentActivity
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = toggleFave()

    suspend fun toggleFave() {
        val shopRepository = toolbar.shopRepository
        val result = shopRepository.refreshCard(
            RefreshCard(
                shopRepository, item.key
            )
        )
        // The dismissal comes before the branch, so the dialog also closes on failure.
        GlobalDialogManager.getInstance().dismiss()
        if (result is Result2.Success) {
            FancyToast.showToast(host, "محتوای شما نشان شد.", FancyToast.SUCCESS)
            toolbar.setFaveStatus(true)
        } else {
            FancyToast.showToast(host, "خطایی به وجود آمده است", FancyToast.ERROR)
        }
    }
}
