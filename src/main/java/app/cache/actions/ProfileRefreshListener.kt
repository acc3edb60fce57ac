/*
 * Hides both loading indicators of a ProfileFragment, then either shows the received profile's
 * image and name or, when the profile is null, sets the wallet balance to zero.
 */
package app.cache.actions

import app.data2.UserProfile
import app.dialogs.profileImage
import app.util2.ViewHelper

class ProfileRefreshListener(
    private val fragment: ProfileFragment
) : (UserProfile?) -> Unit {

    override fun invoke(data: UserProfile?) {
        fragment.binding?.loading?.hide()
        fragment.binding?.progressBar?.let { ViewHelper.hide(it) }

        if (data != null) {
            profileImage = data.profileImage?.toString()

            // Every "null" text is removed before the empty check, so a name of "nullnull" gets
            // the fallback label, while a null name stays null.
            val name =
                if (data.name?.replace("null", "")?.isEmpty() == true)
                    "بدون نام"
                else data.name

            fragment.toolbar?.loadProfileImage()
            fragment.binding?.subtitleText?.text = name

        } else {
            fragment.setWalletBalance(0L)

        }


    }
}
