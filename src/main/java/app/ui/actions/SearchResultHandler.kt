/*
 * Opens the screen that matches a tapped search result's type. Videos go to a season list when
 * filterSerial is set and to item detail otherwise. Service items go to the seller page, media
 * items to the festival screen and shop rows to shop detail. Every branch resolves the hosting
 * activity from the search view and navigates only if it implements FragmentNavigator. Other item
 * types, or a host that doesn't implement it, are ignored.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.SearchView
import app.data.Video
import app.listing.ServiceListItem
import app.media3.MediaItem
import app.filter.items.ShopRowItem
import app.ui.base.BaseBindingFragment
import app.util2.ViewHelper
import app.ui.shop2.ShopDetailFragment
import app.ui.service.SellerPageFactory
import app.detail.ItemDetailFragment
import app.detail.SeasonListFragment
import festival.FestivalFragment3

class SearchResultHandler(
    private val searchView: SearchView
) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (item) {
            is Video -> {
                val activity = ViewHelper.getFragmentActivity(searchView) as? BaseBindingFragment.FragmentNavigator
                activity?.let {
                    // Serial videos open SeasonListFragment, and others are created through
                    // ItemDetailFragment's factory; both receive uniqueId and an empty second
                    // argument.
                    val fragment = if (item.filterSerial)
                        SeasonListFragment.newInstance(item.uniqueId, "")
                    else
                        ItemDetailFragment.factory.create(item.uniqueId, "")
                    it.openFragment(fragment)
                }
            }

            is ServiceListItem -> {
                val activity = ViewHelper.getFragmentActivity(searchView) as? BaseBindingFragment.FragmentNavigator
                activity?.let {
                    it.openFragment(SellerPageFactory.newInstance(item.uniqueId))
                }
            }

            is MediaItem -> {
                val activity = ViewHelper.getFragmentActivity(searchView) as? BaseBindingFragment.FragmentNavigator
                activity?.let {
                    it.openFragment(FestivalFragment3.newInstance(item.uniqId))
                }
            }

            is ShopRowItem -> {
                val activity = ViewHelper.getFragmentActivity(searchView) as? BaseBindingFragment.FragmentNavigator
                activity?.let {
                    it.openFragment(ShopDetailFragment.newInstance(item.id))
                }
            }
        }
    }
}
