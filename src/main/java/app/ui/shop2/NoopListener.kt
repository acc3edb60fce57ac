package app.ui.shop2

// Callback that ignores whatever it is given.
object NoopListener : (Any) -> Unit {
    /**
     * ShopFragment2 passes this to MultiTypeAdapter as its listener.
     */
    override fun invoke(p1: Any) {}
}
