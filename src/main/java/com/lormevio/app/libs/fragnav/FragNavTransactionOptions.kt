package com.lormevio.app.libs.fragnav

import androidx.annotation.AnimRes

/**
 * Animations applied to the fragment transactions of a FragNavController.
 */
class FragNavTransactionOptions private constructor(builder: Builder) {
    val enterAnimation = builder.enterAnimation
    val exitAnimation = builder.exitAnimation
    val popEnterAnimation = builder.popEnterAnimation
    val popExitAnimation = builder.popExitAnimation

    class Builder {
        var enterAnimation = 0
        var exitAnimation = 0
        var popEnterAnimation = 0
        var popExitAnimation = 0

        fun customAnimations(@AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int): Builder {
            enterAnimation = enter
            exitAnimation = exit
            popEnterAnimation = popEnter
            popExitAnimation = popExit
            return this
        }

        fun build() = FragNavTransactionOptions(this)
    }
}
