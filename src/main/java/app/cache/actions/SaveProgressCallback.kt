/*
 * Ends an EditProfileFragment save: the button leaves its progress state and shows its label
 * again. A single toast then reports success or error, chosen by flagInfo.enabled.
 */
package app.cache.actions

import app.data2.FlagInfo
import com.lormevio.app.libs.toast.FancyToast

class SaveProgressCallback(private val fragment: EditProfileFragment) : (FlagInfo) -> Unit {
    override fun invoke(flagInfo: FlagInfo) {
        // With a null binding only the toast appears.
        fragment.binding?.apply {
            button?.hideProgress()
            button?.setProgressText("ذخیره")
        }
        FancyToast.showToast(
            fragment.activity, if (flagInfo.enabled) {
                "اطلاعات با موفقیت ذخیره شد"
            } else {
                "خطایی به وجود آمده است"
            }, if (flagInfo.enabled) FancyToast.SUCCESS else FancyToast.ERROR
        )
    }

}
