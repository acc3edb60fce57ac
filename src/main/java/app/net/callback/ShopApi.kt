/*
 * Declares the Retrofit endpoints for the shop and the wallet. They cover product pages and lists,
 * filters, comments, the cart, delivery packs and prices, invoices and online payment, order
 * edits, cancellations and returns, and wallet charges and withdrawals. Every method is a suspend
 * function. Calls that change data, and the paged first and category pages, return ApiResult with
 * the raw JSON. Most reads are converted straight into a model class, so a change in the reply's
 * shape shows up in that model.
 */
package app.net.callback

import app.discount.PackItemModel
import app.discount.PriceResponseModel
import app.discount.ShopBasketDetailModel
import app.filter.items.ShopDetailItem
import app.filter.items.ShopPriceItem
import app.model.WithdrawModel
import app.model2.ChildCatModel
import app.model2.FilterModel
import app.model2.InvoiceResponseModel
import app.model2.OnlinePayModel
import app.model2.PromotionAllModel
import app.model2.ReturnedOrderDetailModel
import app.model2.ShopCommentModel
import app.model2.ShopSearchModel
import app.model2.UserActiveOrderModel
import app.model2.UserOrderDetailModel
import app.model2.UserOrderModel
import app.model2.WalletAmountModel
import app.model2.WalletModel
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import transport.ApiResult

interface ShopApi {

    /**
     * page is sent as its decimal text, for example page=1.
     */
    @GET("shop/first_page")
    suspend fun getFirstPage(@Query("page") page: Int): ApiResult<ResponseBody>

    /** {cat, page} */
    @GET("shop/category_page")
    suspend fun getCategoryPage(@QueryMap params: Map<String, String>): ApiResult<ResponseBody>

    /**
     * For endpoints typed with a model class, a non-2xx reply surfaces as an exception thrown by
     * the suspend call rather than as a returned value.
     */
    @POST("shop/list")
    suspend fun listShops(@Body body: JsonObject): ChildCatModel

    /**
     * categoryId is sent under the query name cat.
     */
    @GET("shop/filter")
    suspend fun getShopFilter(@Query("cat") categoryId: String): FilterModel

    @GET("shop/best")
    suspend fun getBestShop(@Query("id") id: String): PromotionAllModel

    /** {id, page} */
    @GET("shop/all")
    suspend fun getAllShops(@QueryMap params: Map<String, String>): PromotionAllModel

    /** {id, page} */
    @GET("shop/comments")
    suspend fun getShopComments(@QueryMap params: Map<String, String>): ShopCommentModel

    @GET("shop/search")
    suspend fun searchShops(@Query("q") query: String): ShopSearchModel

    @GET("shop/product")
    suspend fun getProductDetail(@Query("id") id: String): ShopDetailItem

    /** {productId, stockId} */
    @GET("shop/price")
    suspend fun getPrice(@QueryMap params: Map<String, String>): ShopPriceItem

    /** {productId, stockId} */
    @POST("shop/cart/add")
    suspend fun addToCart(@Body body: JsonObject): ApiResult<ResponseBody>

    /** {productId, stockId} */
    @POST("shop/cart/remove")
    suspend fun removeFromCart(@Body body: JsonObject): ApiResult<ResponseBody>

    /** {productId, point, title, text} */
    @POST("shop/comment")
    suspend fun addShopComment(@Body body: JsonObject): ApiResult<ResponseBody>

    /**
     * Only the id is sent, with no add-or-remove flag, so one endpoint serves both directions.
     */
    @POST("shop/favorite")
    suspend fun toggleFavorite(@Query("id") id: String): ApiResult<ResponseBody>

    @GET("shop/cart")
    suspend fun getCart(): ShopBasketDetailModel

    @GET("shop/packs")
    suspend fun listPacks(): PackItemModel

    @GET("shop/merged_orders")
    suspend fun getMergedOrderList(): UserActiveOrderModel

    /**
     * The Long is sent as plain decimal text under the name time.
     */
    @GET("shop/send_price")
    suspend fun getSendPrice(@Query("time") timestamp: Long): PriceResponseModel

    @GET("shop/pay_options")
    suspend fun getPayOptions(): PackItemModel

    @GET("shop/pack")
    suspend fun getPackDetail(@Query("id") id: String): PriceResponseModel

    /**
     * A GET that carries only the code; the raw reply holds the outcome.
     */
    @GET("shop/off_code")
    suspend fun applyOffCode(@Query("code") code: String): ApiResult<ResponseBody>

    /** {pay_type, pack_type, off_code, merge_id, state_id, city_id, address, post_code, name, plate, phonenumber} */
    @POST("shop/invoice")
    suspend fun createShopInvoice(@Body body: JsonObject): InvoiceResponseModel

    @GET("shop/orders")
    suspend fun listOrders(): UserOrderModel

    @GET("shop/order")
    suspend fun getOrderDetail(@Query("id") id: String): UserOrderDetailModel

    /** Asks the payment gateway for a link that pays the invoice. */
    @GET("shop/pay_online")
    suspend fun payOnline(@Query("invoice_id") invoiceId: String): OnlinePayModel

    /** {invoice_id, state_id, city_id, address, post_code, name, plate, phonenumber} */
    @POST("shop/order/address")
    suspend fun changeOrderAddress(@Body body: JsonObject): ApiResult<ResponseBody>

    /** {invoice_id, reason} */
    @POST("shop/order/cancel")
    suspend fun cancelOrder(@Body body: JsonObject): ApiResult<ResponseBody>

    /**
     * Both order-edit calls take a free-form JsonObject, so the body keys are whatever the caller
     * adds.
     */
    @POST("shop/order/edit")
    suspend fun editOrder(@Body body: JsonObject): ApiResult<ResponseBody>

    @POST("shop/order/edit/apply")
    suspend fun applyOrderEdit(@Body body: JsonObject): ApiResult<ResponseBody>

    /** {invoice_id, reason}: the items of the invoice that can be returned */
    @POST("shop/returns")
    suspend fun listShopReturns(@Body body: JsonObject): ApiResult<ResponseBody>

    /**
     * A free-form JsonObject body, as with the return listing above.
     */
    @POST("shop/return/request")
    suspend fun requestShopReturn(@Body body: JsonObject): ApiResult<ResponseBody>

    /**
     * The lookup uses the return code rather than an invoice id.
     */
    @GET("shop/return")
    suspend fun getShopReturnDetail(@Query("code") code: String): ReturnedOrderDetailModel

    /**
     * The id is sent in the query with no body.
     */
    @POST("shop/return/cancel")
    suspend fun cancelShopReturn(@Query("id") id: String): ApiResult<ResponseBody>

    /**
     * Wallet endpoints share this interface, and therefore the same Retrofit instance and base URL
     * as the shop.
     */
    @GET("wallet/amount")
    suspend fun getWalletAmount(): WalletAmountModel

    /** A payment-gateway link that charges the wallet. */
    @GET("wallet/charge")
    suspend fun getWalletCharge(): WalletModel

    /**
     * The list of past withdrawal requests is converted directly into WithdrawModel.
     */
    @GET("wallet/withdrawals")
    suspend fun listWithdrawals(): WithdrawModel

    /** {id, card, name, amount} */
    @POST("wallet/withdraw")
    suspend fun requestWithdraw(@Body body: JsonObject): ApiResult<ResponseBody>

    /** {id, card, name, amount} */
    @POST("wallet/withdraw/edit")
    suspend fun editWithdraw(@Body body: JsonObject): ApiResult<ResponseBody>

    /**
     * The withdrawal id is sent in the query; editing instead sends the full {id, card, name,
     * amount} body.
     */
    @POST("wallet/withdraw/cancel")
    suspend fun cancelWithdraw(@Query("id") id: String): ApiResult<ResponseBody>
}
