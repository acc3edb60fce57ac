package app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Display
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
import lb.MenuBar
import app.data.FeedItem
import app.ui.shop2.DetailsFragment
import app.ui.shop2.SummaryFragment
import app.shop.CategoriesFragment
import app.shop.ExternalLinkFragment
import o9.Listeners
import o9.PlayerLog
import org.json.JSONArray
import org.json.JSONObject
import p9.FrameTimingHelper
import p9.VideoDimensions
import app.data2.CategoryResponse
import app.shop.order.DetailFragment
import app.order.detail.RedirectFragment
import app.detail.FeedFragment
import app.cache.actions.OptionsFragment
import app.cache.actions.WalletFragment
import app.model2.BalanceResponse
import app.model2.DetailResponse
import app.model2.LinkResponse
import app.discount.BadgeResponse
import w7.MediaPlayer
import w7.PlaybackState
import retrofit2.Response
import app.network.Result2 as Resource

/**
 * Routes callbacks to [target]; [branch] selects which handler applies.
 */
class CallbackDispatcher(private val target: Any, private val branch: Int) :
    OnItemClick, Observer<Resource<*>>, MenuBar.OnMenuItemListener, Listeners.Event<MediaPlayer.Listener>,
    FrameTimingHelper.DisplayWatcher.Listener {

    /**
     * Each branch casts target to one fixed type, so pairing a branch number with any other target
     * type throws ClassCastException.
     */
    override fun onChanged(value: Resource<*>) {
        when (branch) {
            1 -> {
                target as MainActivity

                if (value is Resource.Success) {
                    // A missing badge counts as zero, which hides the badge instead of showing a
                    // count.
                    val count = (value.data as BadgeResponse).badge?.count ?: 0
                    if (count > 0) {
                        target.toolbarView?.setBadge(true, count)
                    } else {
                        target.toolbarView?.setBadge(false, 0)
                    }
                }
            }

            3 -> {
                target as CategoriesFragment

                if (value is Resource.Success) {
                    val categories = (value.data as CategoryResponse).categories
                    val list = ArrayList<CategoryItem>()
                    // Null categories still give an empty list, so showCategories runs either way.
                    if (categories != null) {
                        for (category in categories) {
                            val item = CategoryItem()
                            item.uniqid = category.uniqid
                            item.title = category.title
                            list.add(item)
                        }
                    }
                    val binding = target.binding
                    // Without a binding the result is dropped.
                    if (binding != null) {
                        target.lifecycleScope.launch { target.showCategories(binding, list) }
                    }
                }
            }

            4 -> {
                target as ExternalLinkFragment

                // The loading view is hidden before the result is checked, so it also goes away on
                // error.
                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    val url = (value.data as LinkResponse).link?.url
                    if (url != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // non-Activity context.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        val context = App.context.get() as Context?
                        try {
                            // Chrome is tried first. If starting it throws, the package is cleared
                            // so any app handling ACTION_VIEW can open the link. A null context
                            // skips both attempts.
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
                target as DetailFragment

                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    val detail = (value.data as DetailResponse).detail
                    if (detail != null) {
                        target.lifecycleScope.launch { target.showDetail(detail) }
                    }
                } else if (value is Resource.Error) {
                    target.showError()
                }
            }

            6 -> {
                target as RedirectFragment

                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    val url = (value.data as LinkResponse).link?.url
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
                target as FeedFragment

                target.binding?.loadingView?.hide()
                if (value is Resource.Success) {
                    // runCatching swallows any failure here, including a bad cast or a throwing
                    // fromJson, and then leaves the list unchanged.
                    runCatching {
                        var array: JSONArray? = null
                        val body = (value.data as Response<*>).body() as ResponseBody?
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
                        // Without a "data" array, including when the body is not valid JSON, the
                        // adapter keeps its old items.
                        if (array != null) {
                            val list = ArrayList<FeedItem>()
                            for (i in 0 until array.length()) {
                                list.add(FeedItem.fromJson(array.optJSONObject(i)))
                            }
                            val adapter = target.feedAdapter
                            if (adapter != null) {
                                // The whole list is replaced rather than merged, hence the full
                                // notifyDataSetChanged.
                                adapter.items.clear()
                                adapter.items.addAll(list)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                } else if (value is Resource.Error) {
                    target.showError()
                }
            }

            else -> {
                target as WalletFragment

                val binding = target.binding
                if (binding != null) {
                    binding.loadingView.hide()
                    // The container is revealed whatever the outcome, since a balance is always
                    // set below.
                    ViewHelper.showWithFade(binding.container)
                }
                // The amount stays 0 on error or when the balance is missing, so setBalance runs
                // for every result.
                var amount = 0L
                if (value is Resource.Success) {
                    val balance = (value.data as BalanceResponse).balance
                    if (balance != null) {
                        amount = balance.amount
                    }
                }
                target.setBalance(amount)
            }
        }
    }

    override fun invoke(listener: MediaPlayer.Listener) {
        when (branch) {
            // Branch 10 forwards the stored error. Any other branch treats target as the new video
            // size.
            10 -> {
                target as PlaybackState

                listener.onPlayerError(target.error)
            }

            else -> {
                listener.onVideoSizeChanged(target as VideoDimensions)
            }
        }
    }

    override fun onClick(position: String) {
        when (branch) {
            0 -> {
                target as EntryAdapter

                // A non-numeric position makes toInt throw NumberFormatException.
                val item = target.items[position.toInt()]
                target.onItemClick(position.toInt(), item)
            }

            else -> {
                target as SummaryFragment

                target.navigator?.open(DetailsFragment.newInstance(target.detailsKey))
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem) {
        target as OptionsFragment

        // Any other item id leaves the flag unchanged, but refresh still runs.
        when (item.itemId) {
            2131362571 -> target.firstOptionChecked = true
            2131362590 -> target.firstOptionChecked = false
        }
        target.refresh()
    }

    override fun onDisplayChanged(display: Display?) {
        target as FrameTimingHelper

        if (display != null) {
            // A 60 Hz display gives 1e9 / 60 = 16,666,666 ns per frame, and the offset is 80% of
            // that, 13,333,332 ns.
            target.refreshPeriodNs = (1E09 / display.refreshRate).toLong()
            target.releaseOffsetNs = target.refreshPeriodNs * 80L / 100L
        } else {
            PlayerLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Both fields get the same fixed value here rather than values derived from an unknown
            // rate.
            target.refreshPeriodNs = -9223372036854775807L
            target.releaseOffsetNs = -9223372036854775807L
        }
    }
}
