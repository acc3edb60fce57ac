/*
 * Stores the profile image from a non-null profile; a null profile changes nothing.
 */
package com.lormevio.app

import app.dialogs.profileImage
import app.data2.UserProfile

object LoginTokenHandler : Function1<UserProfile?, Unit> {
    override fun invoke(authData: UserProfile?) {

        if (authData != null) {
            profileImage = authData.profileImage as String
        }

    }
}
