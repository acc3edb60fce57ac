/*
 * Passes the fragment and its own fixed id to UserServiceFragment.handleError.
 */
package app.ui.service

internal class OpenGuideRuleAction(
    private val s: UserServiceFragment
) : () -> Unit {
    override fun invoke() = UserServiceFragment.handleError(s, "620e54ecae65cd668083e436")
}
