/*
 * Callback that accepts a string and ignores it.
 */
package app.ui.actions

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
