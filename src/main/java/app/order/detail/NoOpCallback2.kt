/*
 * An invokable object that accepts any value and ignores it.
 */
package app.order.detail

object NoOpCallback2 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
