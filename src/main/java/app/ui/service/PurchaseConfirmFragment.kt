package app.ui.service

import android.os.Bundle
import app.api.callbacks.CategoryRepository
import events.PurchaseEvent
import app.ui.base.BaseBindingFragment
import app.ui.binding.PurchaseConfirmBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.persiandate.PersianDate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Confirmation screen for a reserve. It reads id, type, code and dates from its arguments, shows
 * the two dates as Jalali day name, day and month, and sends the reserve with
 * PurchaseResultHandler on confirm. It resets the navigator when a PurchaseEvent arrives while it
 * is registered on the EventBus.
 */
class PurchaseConfirmFragment: BaseBindingFragment<PurchaseConfirmBinding>() {

    /**
     * The five fields are filled by readArguments under the keys newInstance writes, and any of
     * them may be null.
     */
    var purchaseId: String?=null
    var purchaseType: String?=null
    var purchaseCode: String?=null
    var startDate: String?=null
    var endDate: String?=null

    override fun getScreenTitle(): String? {
        return "4"
    }

    override fun readArguments(argument: Bundle) {
        purchaseId = argument.getString("id")
        purchaseType = argument.getString("type")
        purchaseCode = argument.getString("code")
        startDate = argument.getString("start")
        endDate = argument.getString("end")
    }

    override fun onInit() {
        // Registered here and unregistered in releaseBinding, so onPurchaseEvent can only fire
        // between those two calls.
        EventBus.getDefault().register(this)
    }

    override fun onPreload() {
        // With a null binding nothing on screen is filled and no click listener is set.
        binding?.let { bind ->

            if (startDate != null) PersianDate().apply {
                // When present, startDate must be made of three slash-separated integers
                // (year/month/day), or this throws.
                val startDatePart = startDate!!.split("/")
                this.initJalaliDate(
                    startDatePart[0].toInt(), startDatePart[1].toInt(),
                    startDatePart[2].toInt()
                )

                // Three lines, for example weekday name, then day of month, then month name.
                bind.startDateText.text = "${this.dayName()}\n" +
                        "${this.shDay}\n" +
                        "${this.monthName()}"
            }

            if (endDate != null) PersianDate().apply {
                // When present, endDate follows the same three-integer rule as startDate.
                val endDatePart = endDate!!.split("/")
                this.initJalaliDate(
                    endDatePart[0].toInt(), endDatePart[1].toInt(),
                    endDatePart[2].toInt()
                )

                bind.endDateText.text = "${this.dayName()}\n" +
                        "${this.shDay}\n" +
                        "${this.monthName()}"
            }
            // The raw date strings are inserted as given, so a null date prints as the text
            // "null".
            bind.infoText.text = " آگهی شما در تاریخ ${startDate} ساعت 12 شب به صورت خودکار توسط سیستم ویژه میشود و در تاریخ ${endDate} از حالت ویژه خارج میشود."

            // Debounced, so quick repeat taps do not send duplicate reserve requests;
            // PurchaseResultHandler hides the loading view when the result returns.
            ViewHelper.setDebouncedClickListener(bind.confirmSpecial) {

                bind.loadingView.show()
                CategoryRepository.reserveService(purchaseId, purchaseType,purchaseCode,PurchaseResultHandler(bind,this))

            }
        }
    }

    override fun releaseBinding() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseEvent(event: PurchaseEvent) {
        // Any PurchaseEvent resets the navigator's screens, whichever screen raised it.
        navigator?.onScreenReset()
    }

    override fun createBinding(): PurchaseConfirmBinding = PurchaseConfirmBinding.inflate(layoutInflater)


    companion object {
        // The keys here must match the ones readArguments reads, or the fields stay null.
        fun newInstance(itemId: String?, type: String?, code: String?, start: String?, end: String?): PurchaseConfirmFragment {
            val fragment = PurchaseConfirmFragment()
            fragment.arguments = Bundle().apply {
                putString("id", itemId)
                putString("type", type)
                putString("code", code)
                putString("start", start)
                putString("end", end)
            }
            return fragment
        }
    }

}
