package app.ui.shop2

import auth.RegisterFragment
import com.lormevio.app.ui.widget.shop.BuyView
import prefs.AppPreferences

/**
 * Buy clicks on the product page: a logged-in user adds the chosen seller's stock to the basket or
 * removes one; a guest is sent to registration.
 */
class LoginCallback(private val fragment: ShopDetailFragment, private val buyView: BuyView) :
    BuyView.ItemClickListener() {

    override fun onSelect() = onAdd()

    override fun onAdd() {
        if (!AppPreferences.getInstance().getBoolean("is_login")) {
            buyView.hideProgress()
            fragment.navigator?.openFragment(RegisterFragment())
            return
        }
        fragment.viewModel.fetchPair(fragment.uniqueId, fragment.sellerId)
    }

    override fun onRemove() {
        fragment.viewModel.loadPair(fragment.uniqueId, fragment.sellerId)
    }
}
