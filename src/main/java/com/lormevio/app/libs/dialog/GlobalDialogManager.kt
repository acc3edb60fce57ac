/*
 * Keeps one loading dialog for the app and shows or dismisses it through a single lazily created
 * GlobalDialogManager. A flag records whether the dialog is showing, so a repeated show or dismiss
 * call does nothing.
 */
package com.lormevio.app.libs.dialog

import androidx.fragment.app.FragmentManager
import kotlin.jvm.Synchronized

class GlobalDialogManager private constructor() {

    companion object {
        private val sharedInstance: GlobalDialogManager by lazy {
            GlobalDialogManager()
        }

        @JvmStatic
        fun getInstance(): GlobalDialogManager = sharedInstance

        /**
         * Held in the companion, so this state is shared by the instance. It is created once, in
         * init.
         */
        private var mLoadingDialog: IOSLoadingDialog? = null
        private var mIsShow = false
    }

    @Synchronized
    fun show(manager: FragmentManager?) {
        if (manager != null && mLoadingDialog != null && !mIsShow) {
            mLoadingDialog?.showAllowingStateLoss(manager, "loadingDialog")
            mIsShow = true
        }
    }

    @Synchronized
    fun dismiss() {
        if (mLoadingDialog != null && mIsShow) {
            mLoadingDialog?.dismissAllowingStateLoss()
            mIsShow = false
        }
    }

    init {
        if (mLoadingDialog == null) {
            mLoadingDialog = IOSLoadingDialog()
        }
    }
}
