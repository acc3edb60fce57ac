/*
 * Reports the Boolean outcome of a profile-removal request made from EditProfileFragment. The
 * shared progress dialog is dismissed first. On success it shows a success toast, draws the gray
 * placeholder into the form's icon as a 100×100 circle and posts ProfileUpdatedEvent; on failure
 * it only shows an error toast.
 */
package app.cache.actions

import app.ui.binding.EditFormBinding2
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import events.ProfileUpdatedEvent
import org.greenrobot.eventbus.EventBus

class DeleteProfileCallback(
    val fragment: EditProfileFragment,
    val binding: EditFormBinding2
) : (Any?) -> Unit {

    /**
     * The value must be a Boolean: null or any other type makes the cast throw before the dialog
     * is dismissed.
     */
    override fun invoke(value: Any?) {

        (value as Boolean).let { result ->
            GlobalDialogManager.getInstance().dismiss()
            if (result) {

                FancyToast.showToast(fragment.activity, "پروفایل حذف شد.", FancyToast.SUCCESS)

                Glide.with(binding.root)
                    .asBitmap()
                    .override(100, 100)
                    .circleCrop()
                    .load(R.drawable.items_gray)
                    .into(binding.icon)

                EventBus.getDefault().post(ProfileUpdatedEvent())

            } else {
                FancyToast.showToast(
                    fragment.activity,
                    "خطایی به وجود آمده است",
                    FancyToast.ERROR
                )
            }
        }
    }
}
