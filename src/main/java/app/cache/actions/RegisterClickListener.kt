package app.cache.actions

import app.dialogs.showMessageDialog

/**
 * The profile's log-out button: asks for confirmation, then clears the session.
 */
class RegisterClickListener(
    private val fragment: ProfileFragment
) : () -> Unit {

    override fun invoke() {
        showMessageDialog(fragment.activity, "آیا برای خروج از حساب کاربری مطمئن هستید؟") { confirmed ->
            if (confirmed) ShowLoadingAction(fragment)()
        }
    }
}
