/*
 * Sends one click to a dialog chosen by kind. One path opens a service filter dialog built from
 * the HomeFragment's pageRequest, with a RefreshLambda as its callback. The other opens a shop
 * sort dialog built from the ShopFragment4's sortItem, with a CategoryHeaderUpdater as its
 * callback.
 */
package app.ui.service

import android.view.View
import app.ui.shop2.CategoryHeaderUpdater
import app.ui.shop2.ShopFragment4
import com.lormevio.app.libs.dialog.service.ServiceFilterDialog
import com.lormevio.app.libs.dialog.shop.ShopSortDialog

internal class DispatchClickListener internal constructor(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * kind 0 needs a HomeFragment, 1 a ShopFragment4; others do nothing. A target of the wrong type
     * throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                ServiceFilterDialog.showDialog(v, true, fragment.pageRequest, RefreshLambda(fragment))
            }
            1 -> {
                val fragment = target as ShopFragment4
                ShopSortDialog.showDialog(v, fragment.sortItem, CategoryHeaderUpdater(fragment))
            }
        }
    }
}
