/*
 * Shows a list screen with the wallet balance in its subtitle and a floating button for new
 * withdrawal requests, all driven by a ShopViewModel. onPreload sets up the recycler and the
 * button, onReady shows the loading indicator and asks for the balance, and onLoaded attaches
 * LiveData observers that fill the list, the balance and result messages. Withdrawal and cancel
 * results go through handleWithdrawResult, which reloads through onReady after a success.
 */
package app.cache.actions

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.MultiTypeAdapter
import app.adapters2.MixedItemAdapter
import app.dialogs.showMessageDialog
import com.google.gson.internal.CoroutineUtils
import app.dialogs.parseJsonObject
import app.model.WithdrawModel
import app.network.Result2
import app.ui.binding.DetailPageBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.dialog.WithdrawDialog
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONObject
import transport.ApiResult

@AndroidEntryPoint
class ShopFragment2 :
    HiltInjectFragmentInit<DetailPageBinding>() {

    companion object {
        fun newInstance() = ShopFragment2()
    }

    val viewModel: ShopViewModel by viewModels()

    /**
     * Used for the first load and again after each successful withdrawal result; the indicator it
     * shows is hidden by the list observer or by a result handler.
     */
    override fun onReady() {
        binding?.loading?.show()
        viewModel.loadBalance()
    }

    override fun onLoaded() {
        // Only a success hides the indicator and hands its data to the adapter, and only if the
        // adapter is a MultiTypeAdapter.
        viewModel.detailStateView.observe(viewLifecycleOwner) {
            if (it is Result2.Success) {
                binding?.loading?.hide()
                (binding?.recycler?.adapter as? MultiTypeAdapter)?.submitList(it.value.data)

            }
        }

        // The balance comes from the wallet amount request that loadBalance starts beside the list.
        viewModel.rankingStateView.observe(viewLifecycleOwner) { balance ->
            val amount = (balance as? Result2.Success)?.value?.data?.amount ?: 0L
            // A non-success result or a missing amount is shown as zero.
            binding?.subtitleText?.text = "موجودی: ${CoroutineUtils.formatNumber(amount)}"
        }

        // This observer and the cancel observer below share handleWithdrawResult, so both hide the
        // indicator and report through the same kind of toast.
        viewModel.orderResultView.observe(viewLifecycleOwner, ::handleWithdrawResult)
        viewModel.couponResultView.observe(viewLifecycleOwner) {
            binding?.loading?.hide()
            // The loading indicator hides for any result, but the dialog appears only for a
            // success.
            if (it is Result2.Success) {
                showMessageDialog(
                    activity, parseJsonObject(it.value.body?.string())?.optString("message"), lister = {}
                )
            }
        }
        // The cancel request's result is reported like the other withdrawal requests.
        viewModel.addressResultView.observe(viewLifecycleOwner, ::handleWithdrawResult)
        // Shows the pending request with its cancel and edit buttons, and the rest of the list.
        viewModel.detailStateView.observe(viewLifecycleOwner, app.ui.action.CallbackDispatcher(this, 0))
    }

    override fun onPreload() {
        binding?.apply {
            loading.show()
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = createAdapter()
            recycler.overScrollMode = View.OVER_SCROLL_NEVER
            recycler.isNestedScrollingEnabled = false
            recycler.itemAnimator?.changeDuration = 0
            recycler.adapter = createAdapter()
            ViewHelper.addTopDivider(recycler)

            // The apply callback shows the indicator again because handleWithdrawResult hides it
            // when the submission's result arrives.
            ViewHelper.setDebouncedClickListener(floatBtn) {
                WithdrawDialog.showDialog(
                    activity!!,
                    onApplied = {
                        binding?.loading?.show()
                        viewModel.submitOrder(
                            it.id,
                            it.card,
                            it.name,
                            it.amount
                        )
                    }
                )
            }
        }
    }

    override fun releaseBinding() {}

    override fun createBinding(): DetailPageBinding {
        return DetailPageBinding.inflate(layoutInflater)
    }

    fun createAdapter() = MultiTypeAdapter()
        .register(MixedItemAdapter(2))

    /**
     * Turns a response into a toast whose text is the JSON "message" when it is present and
     * non-empty, or else a fixed fallback text; for example, a body of {"status":1} gives an empty
     * optString, ifEmpty maps it to null, and the fallback is shown.
     */
    fun handleWithdrawResult(result: Result2<ApiResult<ResponseBody>>) {
        binding?.loading?.hide()
        when (result) {
            is Result2.Success -> {
                val responseBody: ResponseBody? = result.value.body
                // A blank or malformed body makes JSONObject throw; the exception is caught and
                // treated as having no message.
                val jsonObject: JSONObject? = try {
                    responseBody?.string()?.trim()?.let { JSONObject(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val message: String? = jsonObject?.optString("message")?.ifEmpty { null }

                val displayMessage = message ?: "درخواست شما با موفقیت انجام شد."

                FancyToast.showToast(
                    this.context,
                    displayMessage,
                    FancyToast.SUCCESS
                )
                // Only a success reloads, so the list and balance reflect the accepted request,
                // while a failure leaves them unchanged.
                onReady()
            }

            is Result2.Failure -> {
                // The failure branch reads the error body instead and shows an error-style toast
                // with its own fallback text.
                val errorResponse: ResponseBody? = result.errorBody
                val jsonObject: JSONObject? = try {
                    errorResponse?.string()?.trim()?.let { JSONObject(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val message: String? = jsonObject?.optString("message")?.ifEmpty { null }

                val displayMessage = message ?: "درخواست انجام نشد"

                FancyToast.showToast(
                    this@ShopFragment2.activity,
                    displayMessage,
                    FancyToast.ERROR
                )
            }

            else -> {}
        }
    }
}
