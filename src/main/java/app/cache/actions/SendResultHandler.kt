/*
 * Reports the outcome of a send with a toast. Success resets the screen through the navigator, and
 * failure restores the send button for another try.
 */
package app.cache.actions

import com.lormevio.app.libs.toast.FancyToast

class SendResultHandler(private val _owner: OrderFragment) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            FancyToast.showToast(_owner.activity, "پیام با موفقیت ارسال شد", FancyToast.SUCCESS)
            _owner.navigator?.onScreenReset()
        } else {
            FancyToast.showToast(_owner.activity, "پیام ارسال نشد", FancyToast.ERROR)
            _owner.resetSendButton()
        }
    }
}
