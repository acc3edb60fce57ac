/*
 * Removes the option's card through the toolbar's shop repository and dismisses the global dialog
 * whatever the result. Success shows a success toast and clears the toolbar's fave status. Any
 * other result shows an error toast and leaves the status unchanged.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.ToolbarView
import app.data.Option
import app.network.Result2
import kotlinx.coroutines.CoroutineScope

class RemoveFaveCoroutine(
    private val toolbar: ToolbarView,
    private val item: Option,
    private val activity: FragmentActivity
) : suspend CoroutineScope.() -> Unit {
    /**
     * Makes the object usable as a launch-style block; the scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = remove()

    suspend fun remove() {
        when (toolbar.shopRepository.removeCard(item.key)) {
            is Result2.Success<*> -> {
                GlobalDialogManager.getInstance().dismiss()
                FancyToast.showToast(activity, "نشان حذف شد.", FancyToast.SUCCESS)
                toolbar.setFaveStatus(false)
            }

            else -> {

                GlobalDialogManager.getInstance().dismiss()
                FancyToast.showToast(
                    activity,
                    "خطایی به وجود آمده است",
                    FancyToast.ERROR
                )
            }
        }
    }
}
