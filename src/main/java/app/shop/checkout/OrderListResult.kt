package app.shop.checkout

import app.model2.UserOrderModel
import app.network.Result2
import org.json.JSONObject

/** The orders request as [ShopOrdersFragment] reads it: whether it succeeded, the failure's message and the orders. */
internal val Result2<UserOrderModel>.success: Boolean get() = this is Result2.Success

/** The server's "message" for a failure, or a general one (also for a network error). */
internal val Result2<UserOrderModel>.message: String
    get() = (this as? Result2.Failure)?.errorBody?.string()
        ?.let { body -> runCatching { JSONObject(body).optString("message") }.getOrNull() }
        ?.takeIf { it.isNotBlank() } ?: "مشکلی پیش آمده است!"

internal val Result2<UserOrderModel>.user_order: ArrayList<UserOrderModel.UserOrderItem>?
    get() = (this as? Result2.Success)?.value?.data
