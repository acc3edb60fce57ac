/*
 * Routes three kinds of callbacks (item clicks, LiveData observer results and bottom-navigation
 * reselection) to the object held in target, with the integer branch given at construction
 * choosing the handler. Each handler first casts target to the type that branch expects, so a
 * caller must pair a target with the matching branch or the cast throws ClassCastException.
 * Observer handlers mostly act on Resource.Success: they cast value.data to a specific response
 * model and update the target's views, and some also react to Resource.Failure. Click handling
 * reads the position string passed from an item view.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.util2.ViewHelper
import com.lormevio.app.App
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.CategoryItem
import com.lormevio.app.ui.activity.MainActivity
import okhttp3.ResponseBody
import kotlinx.coroutines.launch
import com.google.android.material.navigation.NavigationBarView
import app.data.Video
import app.ui.shop2.ShopFragment2
import app.ui.shop2.ShopDetailFragment
import app.shop.AddressConfirmFragment
import app.shop.loadCategorySpinner
import app.ui.binding.SubmitFormBinding
import app.shop.BasketFragment
import app.ui.binding.BasketBinding2
import org.json.JSONArray
import org.json.JSONObject
import app.data2.LocationModel
import app.shop.order.ShopFragment
import app.shop.order.ProductLoadCoroutine
import app.order.detail.ShopOrderFragment
import app.detail.KeywordFragment
import app.cache.actions.UserListFragment
import app.cache.actions.ShopFragment as WalletFragment
import app.model2.WalletAmountModel
import app.model2.UserOrderDetailModel
import app.model2.WalletModel
import app.discount.ShopBasketDetailModel
import transport.ApiResult
import app.network.Result2 as Resource

/**
 * Routes callbacks to [target]; [branch] selects which handler applies.
 */
class CallbackDispatcher(private val target: Any, private val branch: Int) :
    OnItemClick, Observer<Resource<*>>, NavigationBarView.OnItemReselectedListener {

    /**
     * Branches 1, 3, 4, 5, 6 and 7 have their own handlers, and every other value, including 0 and
     * 2, falls to the wallet balance handler at the end.
     */
    override fun onChanged(value: Resource<*>) {
        when (branch) {
            1 -> {
                target as MainActivity

                if (value is Resource.Success) {
                    // A missing data object or total_count counts as zero, which hides the badge
                    // instead of leaving it stale; for example, total_count 3 shows a badge of 3
                    // and null hides it, while non-success results leave the badge as it was.
                    val count = (value.data as ShopBasketDetailModel).data?.total_count ?: 0
                    if (count > 0) {
                        target.toolbarView?.setBasketBadge(true, count)
                    } else {
                        target.toolbarView?.setBasketBadge(false, 0)
                    }
                }
            }

            3 -> {
                target as AddressConfirmFragment

                if (value is Resource.Success) {
                    // Each location entry becomes a CategoryItem with its id as uniqid and its
                    // name as title, and a null list still loads the spinner, just with no
                    // entries.
                    val categories = (value.data as LocationModel).data
                    val list = ArrayList<CategoryItem>()
                    if (categories != null) {
                        for (category in categories) {
                            val item = CategoryItem()
                            item.uniqid = category.id
                            item.title = category.name
                            list.add(item)
                        }
                    }
                    // The spinner is filled only while the binding exists, and it runs in the
                    // fragment's lifecycle scope, so the coroutine is cancelled when that
                    // lifecycle ends.
                    val binding = target.binding as SubmitFormBinding?
                    if (binding != null) {
                        target.lifecycleScope.launch { target.loadCategorySpinner(binding, list) }
                    }
                }
            }

            4 -> {
                target as BasketFragment

                (target.binding as BasketBinding2?)?.loadingView?.hide()
                if (value is Resource.Success) {
                    // The loading view is hidden for every result, but only a success with a
                    // non-null link opens it.
                    val url = (value.data as WalletModel).data?.link
                    if (url != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // NEW_TASK is set because the activity is started from the context held in
                        // App.context, which need not be an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        val context = App.context.get() as Context?
                        try {
                            // A specific browser package is tried first; if starting it throws,
                            // for instance because that app is not installed, the package is
                            // cleared so any app that handles the view intent can open the link.
                            intent.setPackage("com.android.chrome")
                            context?.startActivity(intent)
                        } catch (e: Exception) {
                            intent.setPackage(null)
                            context?.startActivity(intent)
                        }
                    }
                }
            }

            5 -> {
                target as ShopFragment

                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    val detail = (value.data as UserOrderDetailModel).data
                    if (detail != null) {
                        // The order detail is handed to ProductLoadCoroutine inside the fragment's
                        // lifecycle scope, and a success with null data does nothing.
                        target.lifecycleScope.launch { ProductLoadCoroutine(target, detail).run() }
                    }
                } else if (value is Resource.Failure) {
                    // A failure calls showLoadingOverlay after the loading view has already been
                    // hidden above.
                    target.showLoadingOverlay()
                }
            }

            6 -> {
                target as ShopOrderFragment

                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    // This uses the same link-opening steps as branch 4, applied to the order
                    // screen.
                    val url = (value.data as WalletModel).data?.link
                    if (url != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        val context = App.context.get() as Context?
                        try {
                            intent.setPackage("com.android.chrome")
                            context?.startActivity(intent)
                        } catch (e: Exception) {
                            intent.setPackage(null)
                            context?.startActivity(intent)
                        }
                    }
                }
            }

            7 -> {
                target as KeywordFragment

                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    // runCatching discards any exception from reading or parsing the body, so a
                    // malformed response leaves the adapter's current items untouched.
                    runCatching {
                        var array: JSONArray? = null
                        // The text must parse as a JSON object holding a data array; otherwise
                        // array stays null and the list is not changed.
                        val body = (value.data as ApiResult<*>).body as ResponseBody?
                        val text = body?.string()
                        if (text != null) {
                            val json = try {
                                JSONObject(text.trim())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            array = json?.optJSONArray("data")
                        }
                        if (array != null) {
                            val list = ArrayList<Video>()
                            for (i in 0 until array.length()) {
                                // optJSONObject yields null for an entry that is not an object,
                                // and that null is passed to the parser as is.
                                list.add(Video.PARSER.parse(array.optJSONObject(i)))
                            }
                            val adapter = (target as KeywordFragment).adapter
                            if (adapter != null) {
                                // Items are replaced wholesale and the whole list is redrawn, so a
                                // response with an empty data array clears the list.
                                adapter.items.clear()
                                adapter.items.addAll(list)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                } else if (value is Resource.Failure) {
                    target.showLoadingOverlay()
                }
            }

            else -> {
                target as WalletFragment

                val binding = target.binding
                if (binding != null) {
                    // The balance view fades in whatever the result is, since showBalance below
                    // runs for every value.
                    binding.loadingView.hide()
                    ViewHelper.showWithFade(binding.walletBalance)
                }
                // amount starts at zero, so a failure, any non-success state or a null balance all
                // show 0, and only a success with data shows balance.amount.
                var amount = 0L
                if (value is Resource.Success) {
                    val balance = (value.data as WalletAmountModel).data
                    if (balance != null) {
                        amount = balance.amount
                    }
                }
                target.showBalance(amount)
            }
        }
    }

    /**
     * position is the adapter position as a decimal string. Branch 0 parses it back into an index
     * into the adapter's items, while any other branch ignores it and opens the shop list for the
     * detail screen's uniqueId.
     */
    override fun onClick(position: String) {
        when (branch) {
            0 -> {
                target as ShopItemAdapter2

                val item = target.items[position.toInt()]
                target.onItemAtPosition(position.toInt(), item)
            }

            else -> {
                target as ShopDetailFragment

                target.navigator?.openFragment(ShopFragment2.newInstance(target.uniqueId))
            }
        }
    }

    /**
     * This handler does not check branch; it always casts target to UserListFragment.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        target as UserListFragment

        // Only these two item ids change showNotificationsOnly, other ids leave it as it was, and
        // onReady runs in every case.
        when (item.itemId) {
            2131362571 -> target.showNotificationsOnly = true
            2131362590 -> target.showNotificationsOnly = false
        }
        target.onReady()
    }
}
