/*
 * Maps integer codes, numbered from 1, to a button enabled flag, a text resource id and debug
 * names, and also hands out a null-checked iterator. Each mapping is a separate pure companion
 * function, so callers can use them in any order and they share no state.
 */
package app.ui.actions

import android.content.Context
import kotlin.jvm.internal.Intrinsics

/**
 * Holds small lookup helpers.
 */
class AppComponentRegistrar {
    companion object {
        @JvmField
        val INSTANCE = AppComponentRegistrar()

        @JvmField
        val SHARED_INSTANCE = AppComponentRegistrar()

        /**
         * Checks both arguments for null, reporting them under the given names, and returns the iterator.
         */
        @JvmStatic
        fun checkedIterator(
            iterable: Iterable<*>?,
            iterableName: String?,
            function: Function1<*, *>?,
            functionName: String?
        ): Iterator<*> {
            // checkNotNullParameter throws with the given name when a value is null, so once both
            // checks pass the !! below cannot fail.
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            return iterable!!.iterator()
        }

        @JvmStatic
        fun isButtonEnabled(state: Int): Boolean {
            // Codes 1 and 3 give true and codes 2 and 4 give false; any value outside 1..4 throws
            // NullPointerException instead of returning a default.
            if (state == 1) {
                return true
            }
            if (state == 2) {
                return false
            }
            if (state == 3) {
                return true
            }
            if (state != 4) {
                throw NullPointerException()
            }
            return false
        }

        @JvmStatic
        fun buttonTextRes(state: Int): Int {
            // Codes 1 and 2 share one resource id and codes 3 and 4 share another, so each enabled
            // and disabled pair shows the same text; other values throw.
            if (state == 1) {
                return 2131886491
            }
            if (state == 2) {
                return 2131886491
            }
            if (state == 3) {
                return 2131886489
            }
            if (state != 4) {
                throw NullPointerException()
            }
            return 2131886489
        }

        @JvmStatic
        fun sizeName(size: Int): String {
            if (size == 1) {
                return "SMALL"
            }
            if (size == 2) {
                return "MEDIUM"
            }
            if (size != 3) {
                throw NullPointerException()
            }
            return "LARGE"
        }

        @JvmStatic
        fun operationName(operation: Int): String {
            // Unlike sizeName, an unknown code here and in buttonStateName returns the literal
            // text "null" instead of throwing.
            if (operation == 1) {
                return "NONE"
            }
            if (operation == 2) {
                return "ADDING"
            }
            if (operation == 3) {
                return "REMOVING"
            }
            return "null"
        }

        @JvmStatic
        fun buttonStateName(state: Int): String {
            if (state == 1) {
                return "Continue"
            }
            if (state == 2) {
                return "ContinueDisabled"
            }
            if (state == 3) {
                return "Confirm"
            }
            if (state == 4) {
                return "ConfirmDisabled"
            }
            return "null"
        }
    }
}
