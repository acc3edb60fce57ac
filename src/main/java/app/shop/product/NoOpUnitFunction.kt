/*
 * A shared one-argument function that ignores its argument and does nothing.
 */
package app.shop.product

internal object NoOpUnitFunction : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
    }

}
