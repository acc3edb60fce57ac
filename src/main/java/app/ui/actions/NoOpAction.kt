/*
 * Shared do-nothing function, used as SafeWebView's default page-load listener.
 */
package app.ui.actions

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
