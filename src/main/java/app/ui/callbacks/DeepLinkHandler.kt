/*
 * Routes an ACTION_VIEW intent's data URI to a screen or a payment-result toast in MainActivity,
 * chosen by which path marker the URI contains. handle shows the global progress dialog before
 * routing and dismisses it at the end on every path, including non-view intents and caught
 * exceptions. Fragment screens are queued through MainActivity.pushFragmentLater with an id taken
 * from the text after the marker. The companion offers direct push and tab-switch helpers on the
 * activity's fragNavController.
 */
package app.ui.callbacks

import android.content.Intent

import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.activity.MainActivity

import app.detail.DetailFragment
import app.detail.ItemDetailFragment
import app.ui.service.SellerPageFactory
import app.ui.shop2.DelayedLoadFragment
import app.ui.shop2.ShopDetailFragment
import app.ui.shop2.ShopFragment3
import festival.FestivalFragment
import festival.FestivalFragment3

import events.PurchaseEvent

import org.greenrobot.eventbus.EventBus

class DeepLinkHandler(val intent: Intent?, val activity: MainActivity) {
    fun handle() {
        val action = intent?.action
        // The URI is compared in its full string form, so a marker may match anywhere in it,
        // including the host or query.
        val link: String? = intent?.data?.let { it.toString() }
        if (action != null) {
            if (action == Intent.ACTION_VIEW) {
                if (link != null) {
                    // The dialog is shown only for view intents with data, yet the dismiss call
                    // after the if-chain still runs when it was never shown.
                    GlobalDialogManager.getInstance().show(activity.supportFragmentManager)
                    try {
                        // Branches are tried top to bottom and only the first matching marker is
                        // used, so a link containing both /s/ and /p/ opens the seller page.
                        when {
                            link.contains("/static/") -> {
                                // The id is everything after the first marker with every slash
                                // removed: .../static/abc/ gives abc, and .../static/a/b gives ab.
                                // A marker at the very end yields an empty id.
                                val candidate = link.split("/static/")[1].replace("/", "").trim()
                                val fr = DetailFragment.newInstance(candidate)
                                MainActivity.pushFragmentLater(activity, fr)
                            }

                            link.contains("/f/") -> {
                                val uuid = link.split("/f/")[1].replace("/", "").trim()
                                val frag = FestivalFragment3.newInstance(uuid)
                                MainActivity.pushFragmentLater(activity, frag)
                            }

                            link.contains("/s/") -> {
                                val uuid = link.split("/s/")[1].replace("/", "").trim()
                                val frag = SellerPageFactory.newInstance(uuid)
                                MainActivity.pushFragmentLater(activity, frag)
                            }

                            link.contains("/p/") -> {
                                val uuid = link.split("/p/")[1].replace("/", "").trim()
                                val frag = FestivalFragment.newInstance(uuid)
                                MainActivity.pushFragmentLater(activity, frag)
                            }

                            link.contains("/m/") -> {
                                val uuid = link.split("/m/")[1].replace("/", "").trim()
                                val frag = ShopDetailFragment.newInstance(uuid)
                                MainActivity.pushFragmentLater(activity, frag)
                            }

                            link.contains("/v/") -> {
                                val uuid = link.split("/v/")[1].replace("/", "").trim()
                                val frag = ItemDetailFragment.newInstance(uuid, "")
                                MainActivity.pushFragmentLater(activity, frag)
                            }

                            // Payment markers carry a status instead of an id. Only the exact text
                            // success counts, so success/ passes but success?x=1 does not.
                            link.contains("/purchase/") -> {
                                val status = link.split("/purchase/")[1].replace("/",
                                        "").trim()
                                if (status == "success") {
                                    FancyToast.showToast(activity, "پرداخت موفقیت آمیز بود.",
                                            FancyToast.SUCCESS)
                                    // Subscribers on the default EventBus are told of the
                                    // completed purchase.
                                    EventBus.getDefault().post(PurchaseEvent())
                                } else {
                                    FancyToast.showToast(activity, "پرداخت ناموفق.", FancyToast.ERROR)
                                }
                            }

                            link.contains("/shoppay/") -> {
                                val status = link.split("/shoppay/")[1].replace("/", "").trim()
                                if (status == "success") {
                                    FancyToast.showToast(activity, "سفارش شما با موفقیت ثبت شد.",
                                            FancyToast.SUCCESS)

                                    // On success the delayed-load screen is opened. On failure the
                                    // activity is collapsed and the shop screen reopened before
                                    // the error toast.
                                    activity.openFragment(DelayedLoadFragment.create())
                                } else {
                                    activity.collapse()
                                    activity.openFragment(ShopFragment3.create())
                                    FancyToast.showToast(activity, "پرداخت ناموفق.",
                                            FancyToast.ERROR)
                                }
                            }

                            link.contains("/wallet/") -> {
                                val status = link.split("/wallet/")[1].replace("/", "").trim()
                                if (status == "success") {
                                    FancyToast.showToast(activity, "کیف پول با موفقیت شا\u0670رژ شد.",
                                            FancyToast.SUCCESS)
                                } else {
                                    FancyToast.showToast(activity, "پرداخت ناموفق.", FancyToast.ERROR)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // Any exception from building or queuing a screen is only printed, so the
                        // link is dropped and the dialog is still dismissed below.
                        ex.printStackTrace()
                    }
                }
            }
        }
        GlobalDialogManager.getInstance().dismiss()
    }

    /**
     * Unlike pushFragmentLater, these act on fragNavController at once and do nothing when it is
     * null.
     */
    companion object {
        fun pushFragment(activity: MainActivity, fragment: androidx.fragment.app.Fragment) {
            activity.fragNavController?.pushFragment(fragment)
        }

        fun switchTab(activity: MainActivity, tabIndex: Int) {
            activity.fragNavController?.switchTab(tabIndex)
        }
    }
}
