/*
 * Calls UserServiceFragment.handleError with this fragment and a fixed id string.
 */
package app.ui.service

internal class OpenGeneralRuleAction(private val s: UserServiceFragment) : () -> Unit {
    override fun invoke() = UserServiceFragment.handleError(s, "620e5513ae65cd668083e437")
}
