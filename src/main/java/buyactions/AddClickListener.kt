package buyactions

import com.lormevio.app.ui.widget.shop.BuyView

/** The plus button: shows progress and asks the listener to add one. */
class AddClickListener(private val buyView: BuyView) : () -> Unit {
    override fun invoke() {
        val listener = buyView.itemClickListener ?: return
        buyView.showProgress()
        listener.onAdd()
    }
}
