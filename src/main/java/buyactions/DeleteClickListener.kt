package buyactions

import com.lormevio.app.ui.widget.shop.BuyView

/** The minus button: shows progress and asks the listener to remove one. */
class DeleteClickListener(private val buyView: BuyView) : () -> Unit {
    override fun invoke() {
        val listener = buyView.itemClickListener ?: return
        buyView.showProgress()
        listener.onRemove()
    }
}
