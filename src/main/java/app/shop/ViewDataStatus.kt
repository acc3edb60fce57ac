package app.shop

import app.discount.ShopBasketData
import app.discount.ShopBasketDetailModel
import app.discount.ShopBasketItem
import app.network.Result2
import com.google.gson.Gson
import com.google.gson.internal.CoroutineUtils
import okhttp3.ResponseBody
import transport.ApiResult
import java.io.IOException

/** What the basket screen shows for one request: still loading, its data, or the failure. */
sealed class ViewDataStatus<out T>

object Loading : ViewDataStatus<Nothing>()

class Success<out T>(val data: T) : ViewDataStatus<T>()

class Error(val throwable: Throwable) : ViewDataStatus<Nothing>()

/** The basket as the basket screen shows it: item count, payable total and the rows. */
class RefundView(val productCount: Int, val total: Long, val basketView: List<ShopBasketItem?>)

typealias BasketWishlistView = RefundView

/**
 * Maps a basket request's [Result2] onto [ViewDataStatus]: the value is the basket (getCart), or
 * add/remove's raw reply, which holds the basket in the same form.
 */
fun basketStatus(result: Result2<Any>): ViewDataStatus<RefundView> = when (result) {
    is Result2.Success -> {
        val value = result.value
        val model = if (value is ApiResult<*>) {
            Gson().fromJson((value.data as ResponseBody).string(), ShopBasketDetailModel::class.java)
        } else {
            value as ShopBasketDetailModel
        }
        val data = model?.data ?: ShopBasketData()
        Success(RefundView(data.total_count, data.final_price, data.list))
    }

    is Result2.Failure -> Error(
        IOException(if (result.isNetworkError) "network error" else "HTTP ${result.errorCode}")
    )
}

/** A price with thousands separators, e.g. 1250000 gives "1,250,000". */
fun Long.formatThreeDigît(): String = CoroutineUtils.formatNumber(this)
