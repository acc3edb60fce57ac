/*
 * Turns a tapped home menu item into navigation through the ShelfGridFragment's navigator. The
 * teach, parents and entertainment ids open ModelDetailFragment with params from
 * ShelfGridFragment.createParams. The festival, service and store ids open their own fragments.
 * Any other id does nothing, and nothing opens while navigator is null.
 */
package app.detail

import festival.FestivalListFragment
import app.model.HomeMenuItem
import app.ui.service.HomeFragment
import app.ui.shop2.ShopFragment3

class MenuSelectHandler(private val fragment: ShelfGridFragment) : (HomeMenuItem) -> Unit {
    override fun invoke(homeMenu: HomeMenuItem) {
                // Only the key passed to createParams differs between the three content entries:
                // for example, "parents" passes "2" and "entertainment" passes "3".
                when (homeMenu.id) {
                    "teach" -> {
                        fragment.navigator?.openFragment(
                            ModelDetailFragment.newInstance(
                                ShelfGridFragment.createParams(fragment,"1")
                            )
                        )
                    }

                    "parents" -> {
                        fragment.navigator?.openFragment(
                            ModelDetailFragment.newInstance(
                                ShelfGridFragment.createParams(fragment,"2")
                            )
                        )
                    }

                    "entertainment" -> {
                        fragment.navigator?.openFragment(
                            ModelDetailFragment.newInstance(
                                ShelfGridFragment.createParams(fragment,"3")
                            )
                        )
                    }

                    "festival" -> {
                        fragment.navigator?.openFragment(FestivalListFragment())
                    }

                    "service" -> {
                        fragment.navigator?.openFragment(HomeFragment())
                    }

                    "store" -> {
                        fragment.navigator?.openFragment(ShopFragment3())
                    }
                }

    }
}
