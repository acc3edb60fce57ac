/*
 * Routes callbacks from several shop screens through one class, choosing behavior by the kind
 * given with the target. Item clicks convert a string position back to an index and pass the
 * matching item to the adapter's onItemClick lambda. Result emissions are handled per screen: each
 * branch casts the target to its fragment, often hides its loading view, then shows a toast, fills
 * a spinner or list, starts a countdown or opens a link. The Consumer side ignores kind and
 * reports the target itself as the DRM error.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.lormevio.app.App
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.models.items.CategoryItem
import app.ui.shop2.ShopDetailFragment
import app.shop.AddressConfirmFragment
import app.shop.BasketFragment
import app.shop.BasketItemCallback
import app.shop.CategorySpinnerListener
import app.shop.order.ShopFragment
import app.order.detail.ShopOrderFragment
import app.cache.actions.ShopFragment as WalletFragment
import app.ui.binding.BasketBinding2
import app.ui.binding.SubmitFormBinding
import app.data2.LocationModel
import app.model2.UserOrderDetailModel
import app.model2.WalletModel
import app.network.Result2
import app.util2.Utils
import app.util2.ViewHelper
import app.discount.PackItemModel
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Single dispatcher class.
 * kind == 0 → OnItemClick  from ShopItemAdapter2 (target: ShopItemAdapter2)
 * kind == 1 → observer     from ShopDetailFragment
 * kind == 2 → observer     from AddressConfirmFragment
 * kind == 3 → observer     from BasketFragment
 * kind == 4 → observer     from ShopFragment
 * kind == 5 → observer     from ShopOrderFragment
 * other     → observer     from WalletFragment
 */
class ShopDispatcher(val target: Any, val kind: Int) :
	OnItemClick, Observer<Result2<*>>, Consumer<DrmSessionEventListener.EventDispatcher> {

	// OnItemClick
	override fun onClick(position: String) {
		// The holder sends absoluteAdapterPosition as a decimal string, so it is parsed back here
		// and used directly as the index into items.
		val adapter = target as ShopItemAdapter2
		val item = adapter.items[position.toInt()]
		adapter.onItemClick(item)
	}

	// Observer
	@Suppress("UNCHECKED_CAST")
	override fun onChanged(result: Result2<*>) {
		when (kind) {
			1 -> {
				val f = target as ShopDetailFragment
				// This is cleared before the outcome is checked, so the dialog leaves its
				// requesting state on both success and failure; only success closes it.
				f.commentDialog?.setIsRequesting(false)
				when (result) {
					is Result2.Success -> { f.commentDialog?.dismiss(); FancyToast.showToast(f.activity, "نظر شما ثبت شد.", FancyToast.SUCCESS) }
					is Result2.Failure -> FancyToast.showToast(f.activity, "نظر شما ثبت نشد.", FancyToast.ERROR)
				}
			}

			2 -> {
				val f = target as AddressConfirmFragment
				(f.binding as SubmitFormBinding?)?.loadingView?.hide()
				when (result) {
					is Result2.Success -> {
						@Suppress("UNCHECKED_CAST")
						val locationModel = result.value as LocationModel
						// Each location becomes a CategoryItem with uniqid taken from id and title
						// from name; a null data list gives an empty list.
						val catLocations = ArrayList(
							locationModel.data.orEmpty().map {
								val cat = CategoryItem()
								cat.uniqid = it.id
								cat.title = it.name
								cat
							})

						(f.binding as SubmitFormBinding?)?.let {
							ViewHelper.show(it.secondInputParent)
							// The placeholder is added to this same list before the adapter and
							// listener are built, so the spinner, the selection index and the
							// listener all see the same positions.
							f.addSelectPlaceholder(catLocations)
							it.secondSpinner.adapter = CategoryArrayAdapter(catLocations)
							it.secondSpinner.setSelection(f.indexOfUniqid(catLocations, f.addressData?.cityId)
							)
							it.secondSpinner.onItemSelectedListener = CategorySpinnerListener(catLocations, it, f)
						}
					}
					is Result2.Failure -> {}
				}
			}

			3 -> {
				val f = target as BasketFragment
				(f.binding as BasketBinding2?)?.loadingView?.hide()

				when (val r = result) {
					is Result2.Success -> {
						val packList = (r.value as PackItemModel).data
						// A success without data binds nothing; only a failure flagged as a
						// network error shows the overlay, and other failures just leave the
						// loading view hidden.
						if (packList != null) {
							(f.binding as BasketBinding2?)?.itemsRecyclerView?.bindTags(
								"شیوه پرداخت", packList,
								BasketItemCallback(f))
						}
					}
					is Result2.Failure -> if (r.isNetworkError) f.showLoadingOverlay()
				}
			}

			5 -> {
				val f = target as ShopOrderFragment
				when (val r = result) {
					is Result2.Success -> (r.value as UserOrderDetailModel).data?.let {
						val data = it
						f.lifecycleScope.launch {
							// محاسبه هر ۱ ساعت یک‌بار
							val refreshDuration = 60 * 60 * 1000L // 1 ساعت
							while (true) {
								val now = System.currentTimeMillis()
								val start = Utils.parseUtcToLocal(data.createAt ?: "")?.time ?: now
								// Validity is one base day plus allowedDays for each basket item,
								// with a missing value counting as one day. For example, items
								// with 3 and null give 1 + 3 + 1 = 5 days after createAt. A
								// missing or unparseable createAt makes the start equal to now.
								var expire = 1000L * 60L * 60L * 24L * 1L // -> 1 Day
								data.basketInfo?.items?.forEach {
									expire += 1000L * 60L * 60L * 24L * (it.allowedDays ?: 1).toLong()
								}
								val end = start + expire
								// This is clamped at zero, so the text reads 0 days, 00:00:00 once
								// the end passes; a remain of 90,061,000 ms prints 1 day,
								// 01:01:01.
								val remain = (end - now).coerceAtLeast(0)
								val isExpired = remain <= 0L

								// محاسبه متن جدید
								val formattedText = String.format(
									"اعتبار ساپورت با پنل تا تاریخ %s\nهمراه با شرکت نمونه\n%d روز، %02d:%02d:%02d",
									Utils.formatTo(end), remain / (1000 * 60 * 60 * 24), (remain / (1000 * 60 * 60)) % 24, (remain / (1000 * 60)) % 60, (remain / 1000) % 60
								)

								// آپدیت UI
								withContext(Dispatchers.Main) {
									f.binding?.labelThree?.text = formattedText
								}

								// The loop stops after writing the final zero text. Otherwise it
								// sleeps until the next whole hour of epoch time: with now %
								// 3,600,000 = 1,200,000, the delay is 2,400,000 ms.
								if (isExpired) break

								// توقف تا ساعت بعد
								delay(refreshDuration - (now % refreshDuration))
							}
						}
					}
					is Result2.Failure -> f.showLoadingOverlay()
				}
			}

			4 -> {
				val f = target as ShopFragment
				f.binding?.loadingView?.hide()

				// The else branch covers Failure.
				when (result) {
					is Result2.Success -> {
						FancyToast.showToast(f.activity, "سفارش با موفقیت لغو شد.", FancyToast.SUCCESS)
						f.navigator?.onScreenReset()
					}
					else -> FancyToast.showToast(f.activity, "سفارش لغو نشد.", FancyToast.ERROR)
				}
			}

		else -> {
				val f = target as WalletFragment
				f.binding?.loadingView?.hide()
				// Failures only hide the loading view, and a success without a link does nothing.
				if (result is Result2.Success) {
					val url = (result.value as WalletModel).data?.link
					if (url != null) {
						val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
						// NEW_TASK is needed because the context comes from App.context, not
						// from an Activity; a cleared reference opens nothing.
						intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
						val context: Context? = App.context.get()
						// Prefer Chrome, fall back to any browser
						try {
							// startActivity throws when the pinned package cannot handle the
							// intent; the catch then clears the package so any app that handles
							// ACTION_VIEW for the URL can open it.
							intent.setPackage("com.android.chrome")
							context?.startActivity(intent)
						} catch (e: Exception) {
							intent.setPackage(null)
							context?.startActivity(intent)
						}
					}
				}
			}
		}
	}

	// Consumer
	override fun accept(eventDispatcher: DrmSessionEventListener.EventDispatcher) = eventDispatcher.drmSessionManagerError(target as Exception)
}
