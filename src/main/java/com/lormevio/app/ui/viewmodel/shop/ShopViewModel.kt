/*
 * Holds the shop screen's request state. Most public methods start a coroutine in viewModelScope
 * that makes one request through the ApiClient. Some methods put the outcome from
 * repository.safeCall straight into one of the Result2 holders declared here. The others hand the
 * work to loader or task objects, and many of those receive the view model itself. The cart uses a
 * nullable StateFlow instead of LiveData, and clearCartItem resets it.
 */
package com.lormevio.app.ui.viewmodel.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import transport.ApiResult
import okhttp3.ResponseBody
import app.cards.ActivateCard
import app.cards.ApiClient
import app.cards.FetchCardList
import app.cards.FetchStockLambda
import app.cards.LoadAllItems
import app.cards.QueryStock
import app.cards.SendJsonPayload
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.discount.PackItemModel
import app.discount.PriceResponseModel
import app.discount.ShopBasketDetailModel
import app.filter.items.ShopDetailItem
import app.filter.items.ShopPriceItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.WithdrawModel
import app.model2.ChildCatModel
import app.model2.FilterModel
import app.model2.InvoiceResponseModel
import app.model2.OnlinePayModel
import app.model2.PromotionAllModel
import app.model2.ReturnedOrderDetailModel
import app.model2.ShopCommentModel
import app.model2.UserActiveOrderModel
import app.model2.UserOrderDetailModel
import app.model2.UserOrderModel
import app.model2.WalletAmountModel
import app.model2.WalletModel
import app.network.Result2
import app.shop.tasks.*
import com.lormevio.app.models.shop.InvoiceModel

/**
 * repository is public, and it is also passed into each request object built in fetchList through
 * fetchFiltered.
 */
class ShopViewModel(val repository: ApiClient) : ViewModel() {

    /**
     * Starts as null until the first cart result is emitted.
     */
    private val __cartState = MutableStateFlow<Result2<ApiResult<ResponseBody>>?>(null)

    /**
     * cartState keeps the MutableStateFlow type, so any code holding the view model can set or
     * reset it. cartFlow skips the initial and reset nulls, so its collectors see only real
     * results, and after a reset they receive nothing until a new result arrives.
     */
    val cartState = __cartState
    val cartFlow = __cartState.filterNotNull()

    private val _shopInfo = MutableLiveData<Result2<UserOrderModel>>()
    /**
     * shopInfo keeps the MutableLiveData type, so code holding the view model can write to it.
     * shopInfoView is the same object typed as a read-only LiveData for observers. The holders
     * below follow the same three-field pattern.
     */
    val shopInfo = _shopInfo
    val shopInfoView: LiveData<Result2<UserOrderModel>> = _shopInfo

    private val _productList = MutableLiveData<Result2<UserActiveOrderModel>>()
    val productList = _productList
    val productListView: LiveData<Result2<UserActiveOrderModel>> = _productList

    private val _categoryList = MutableLiveData<Result2<UserOrderDetailModel>>()
    val categoryList = _categoryList
    val categoryListView: LiveData<Result2<UserOrderDetailModel>> = _categoryList

    private val _bannerList = MutableLiveData<Result2<ReturnedOrderDetailModel>>()
    val bannerList = _bannerList
    /**
     * Only a Result2.Success with non-null data is unwrapped. Loading or failure results and null
     * data leave the last banner detail in place, and nothing is emitted before the first success.
     * The mediator follows _bannerList only while it has an active observer.
     */
    val bannerUnchargedView: LiveData<ReturnedOrderDetailModel.ReturnedOrderDetail> = MediatorLiveData<ReturnedOrderDetailModel.ReturnedOrderDetail>().apply {
        addSource(_bannerList) { result -> ((result as? Result2.Success)?.value?.data)?.let { value = it } }
    }

    private val _detailState = MutableLiveData<Result2<WithdrawModel>>()
    val detailState = _detailState
    val detailStateView: LiveData<Result2<WithdrawModel>> = _detailState

    private val _orderResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val orderResult = _orderResult
    val orderResultView: LiveData<Result2<ApiResult<ResponseBody>>> = _orderResult

    private val _couponResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val couponResult = _couponResult
    val couponResultView: LiveData<Result2<ApiResult<ResponseBody>>> = _couponResult

    private val _addressResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val addressResult = _addressResult
    val addressResultView: LiveData<Result2<ApiResult<ResponseBody>>> = _addressResult

    private val _cartSummary = MutableLiveData<Result2<ShopDetailItem>>()
    val cartSummary = _cartSummary
    val cartSummaryView: LiveData<Result2<ShopDetailItem>> = _cartSummary

    private val _filterResult = MutableLiveData<Result2<ShopPriceItem>>()
    val filterResult = _filterResult
    val filterResultView: LiveData<Result2<ShopPriceItem>> = _filterResult

    /**
     * paymentState, refundState, reviewState, policyState and termsState carry Result2<Any>, so
     * observers must check the payload type themselves.
     */
    private val _paymentState = MutableLiveData<Result2<Any>>()
    val paymentState = _paymentState
    val paymentStateView: LiveData<Result2<Any>> = _paymentState

    private val _refundState = MutableLiveData<Result2<Any>>()
    val refundState = _refundState
    val refundStateView: LiveData<Result2<Any>> = _refundState

    private val _reviewState = MutableLiveData<Result2<Any>>()
    val reviewState = _reviewState
    val reviewStateView: LiveData<Result2<Any>> = _reviewState

    private val _wishlistState = MutableLiveData<Result2<ShopBasketDetailModel>>()
    val wishlistState = _wishlistState
    val wishlistStateView: LiveData<Result2<ShopBasketDetailModel>> = _wishlistState

    private val _stockState = MutableLiveData<Result2<PackItemModel>>()
    val stockState = _stockState
    val stockStateView: LiveData<Result2<PackItemModel>> = _stockState

    private val _sellerState = MutableLiveData<Result2<PriceResponseModel>>()
    val sellerState = _sellerState
    val sellerStateView: LiveData<Result2<PriceResponseModel>> = _sellerState

    private val _brandState = MutableLiveData<Result2<PriceResponseModel>>()
    val brandState = _brandState
    val brandStateView: LiveData<Result2<PriceResponseModel>> = _brandState

    private val _submitResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val submitResult = _submitResult
    val submitResultView: LiveData<Result2<ApiResult<ResponseBody>>> = _submitResult

    private val _shippingResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val shippingResult = _shippingResult
    val shippingResultView: LiveData<Result2<ApiResult<ResponseBody>>> = _shippingResult
    /**
     * cancelResultView and shippingResultView are two names for the same LiveData, so any result
     * written to _shippingResult reaches observers of both.
     */
    val cancelResultView: LiveData<Result2<ApiResult<ResponseBody>>> = _shippingResult

    private val _tagState = MutableLiveData<Result2<PackItemModel>>()
    val tagState = _tagState
    val tagStateView: LiveData<Result2<PackItemModel>> = _tagState

    private val _rankingState = MutableLiveData<Result2<WalletAmountModel>>()
    val rankingState = _rankingState
    val rankingStateView: LiveData<Result2<WalletAmountModel>> = _rankingState

    private val _historyState = MutableLiveData<Result2<WalletModel>>()
    val historyState = _historyState
    val historyStateView: LiveData<Result2<WalletModel>> = _historyState

    private val _promotionState = MutableLiveData<Result2<FilterModel>>()
    val promotionState = _promotionState
    val promotionStateView: LiveData<Result2<FilterModel>> = _promotionState

    private val _inventoryState = MutableLiveData<Result2<ChildCatModel>>()
    val inventoryState = _inventoryState
    val inventoryStateView: LiveData<Result2<ChildCatModel>> = _inventoryState

    private val _logisticsState = MutableLiveData<Result2<PromotionAllModel>>()
    val logisticsState = _logisticsState
    val logisticsStateView: LiveData<Result2<PromotionAllModel>> = _logisticsState

    private val _ratingState = MutableLiveData<Result2<ShopCommentModel>>()
    val ratingState = _ratingState
    val ratingStateView: LiveData<Result2<ShopCommentModel>> = _ratingState

    private val _supportState = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val supportState = _supportState
    val supportStateView: LiveData<Result2<ApiResult<ResponseBody>>> = _supportState

    private val _invoiceState = MutableLiveData<Result2<InvoiceResponseModel>>()
    val invoiceState = _invoiceState
    val invoiceStateView: LiveData<Result2<InvoiceResponseModel>> = _invoiceState

    private val _policyState = MutableLiveData<Result2<Any>>()
    val policyState = _policyState
    val policyStateView: LiveData<Result2<Any>> = _policyState

    private val _termsState = MutableLiveData<Result2<Any>>()
    val termsState = _termsState
    val termsStateView: LiveData<Result2<Any>> = _termsState

    private val _settingsState = MutableLiveData<Result2<OnlinePayModel>>()
    val settingsState = _settingsState
    val settingsStateView: LiveData<Result2<OnlinePayModel>> = _settingsState

    fun fetchList(): Job {
        return viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why LiveData.value can be set
            // directly once the suspended call returns. A call still pending when the view model
            // is cleared is cancelled. Note that this result goes to historyState.
            _historyState.value = repository.safeCall { LoadAllItems(repository)() }
        }
    }

    /**
     * A null id is sent as an empty string. The result goes to categoryList.
     */
    fun fetchById(id: String?): Job {
        return viewModelScope.launch {
            // Calling again before the first request returns starts a second one, and whichever
            // finishes last decides the value of categoryList.
            _categoryList.value = repository.safeCall { ActivateCard(repository, id ?: "")() }
        }
    }

    fun submitData(data: JsonObject): Job {
        return viewModelScope.launch {
            // data is handed to SendJsonPayload as it is, with no check or copy made here.
            _submitResult.value = repository.safeCall { SendJsonPayload(repository, data)() }
        }
    }

    fun fetchSummary(): Job {
        return viewModelScope.launch {
            // The result of FetchCardList is stored in wishlistState.
            _wishlistState.value = repository.safeCall { FetchCardList(repository)() }
        }
    }

    /**
     * Either id may be null and is then sent as an empty string. The result goes to paymentState.
     */
    fun fetchPair(id1: String?, id2: String?): Job {
        return viewModelScope.launch {
            // QueryStock takes the repository as its last argument, unlike the other request
            // objects here, so the two ids come first in the order given: id1, then id2.
            _paymentState.value = repository.safeCall { QueryStock(id1 ?: "", id2 ?: "", repository)() }
        }
    }

    /**
     * A null id or param is sent as an empty string. The result goes to filterResult.
     */
    fun fetchFiltered(id: String?, param: String?): Job {
        return viewModelScope.launch {
            // For example, fetchFiltered(null, "x") sends an empty id with param "x".
            _filterResult.value = repository.safeCall { FetchStockLambda(repository, id ?: "", param ?: "")() }
        }
    }

    /** Cart (shop home) page [page]; emits on cartState. */
    suspend fun getCart(page: Int) = CartItemsLoader(page)

    /** Empties cartState before the list is requested again. */
    fun clearCartItem() {
        // Going through null also lets a result equal to the previous one be emitted again,
        // because a StateFlow drops a new value that equals its current one.
        __cartState.value = null
    }

    /**
     * Unlike getCart, which runs inside the caller's coroutine, this loader and the ones that
     * follow run in viewModelScope. Each returns that Job, which can be cancelled on its own.
     */
    fun loadCategoryItems(categoryId: String, page: Int) = viewModelScope.launch { ProductFeedLoader(categoryId, page) }

    /**
     * A null productId becomes an empty string before ItemDetailLoader sees it, and page is passed
     * on without any check.
     */
    fun getData(productId: String?, page: Int) = viewModelScope.launch { ItemDetailLoader(productId ?: "", page) }

    fun fetchData(promotionId: String?, page: Int) = viewModelScope.launch { ReviewLoader(promotionId ?: "", page) }

    /**
     * point, title and text are forwarded without any range or emptiness check. Only productId
     * gets the empty-string default.
     */
    fun postComment(productId: String?, point: Int, title: String, text: String) =
        viewModelScope.launch { LoadItemTask(this@ShopViewModel, productId ?: "", point, title, text).run() }

    /**
     * Both ids default to empty strings, so loadPair(null, null) still sends a request.
     */
    fun loadPair(productId: String?, stockId: String?) =
        viewModelScope.launch { LoadPairRequest(this@ShopViewModel, productId ?: "", stockId ?: "")() }

    fun loadBanners() = viewModelScope.launch { BannerLoader() }

    fun loadShopData() = viewModelScope.launch { LoadShopDataRequest(this@ShopViewModel)() }

    fun updateCheckout(invoice: InvoiceModel) = viewModelScope.launch { UpdateInvoiceRequest(this@ShopViewModel, invoice)() }

    fun loadShopList() = viewModelScope.launch { LoadShopListRequest(this@ShopViewModel)() }

    /** Asks the server for the gateway link of order [invoiceId]; the server decides whether it is paid. */
    fun payOrder(invoiceId: String?) = viewModelScope.launch { CouponLoader(invoiceId ?: "") }

    /**
     * This overload takes a JsonObject. The four-argument submitOrder below is a separate
     * withdrawal call, chosen by its parameter list.
     */
    fun submitOrder(body: JsonObject) = viewModelScope.launch { SubmitJsonRequest(this@ShopViewModel, body)() }

    /**
     * The JsonObject body is forwarded whole to LoadPurchasesTask, which is started with run()
     * rather than invoked like the request objects.
     */
    fun fetchSendOrderByTemperature(body: JsonObject) = viewModelScope.launch { LoadPurchasesTask(this@ShopViewModel, body).run() }

    /**
     * invoiceId defaults to an empty string, but reason cannot be null and is passed on as it is.
     */
    fun addPair(invoiceId: String?, reason: String) =
        viewModelScope.launch { SubmitPairRequest(this@ShopViewModel, invoiceId ?: "", reason)() }

    fun loadStringKey(code: String?) = viewModelScope.launch { LoadStringKeyRequest(this@ShopViewModel, code ?: "")() }

    /** Cancels the return request [id]. */
    fun getOrderById(id: String?) = viewModelScope.launch { LoadHistoryTask(this@ShopViewModel, id ?: "").run() }

    /** Wallet amount and the withdrawal list. */
    fun loadBalance() = viewModelScope.launch {
        // The settings request runs as a child coroutine alongside LoadBalanceTask. The returned
        // Job completes only after both finish, and cancelling it stops both. An exception
        // escaping either one cancels the other.
        launch { LoadShopSettingsRequest(this@ShopViewModel)() }
        LoadBalanceTask(this@ShopViewModel).run()
    }

    /**
     * This is the same settings request that loadBalance starts, run here on its own.
     */
    fun loadSettings() = viewModelScope.launch { LoadShopSettingsRequest(this@ShopViewModel)() }

    /** Cancels withdrawal [id]. */
    fun loadCoupon(id: String?) = viewModelScope.launch { LoadCouponTask(this@ShopViewModel, id ?: "").run() }

    /** A withdrawal without an id is a new request; one with an id edits that request. */
    fun submitOrder(id: String?, card: String?, name: String?, amount: Int) = viewModelScope.launch {
        // isNullOrEmpty treats an empty id like a missing one, so submitOrder("", "c", "n", 50)
        // starts SubmitPaymentTask. A non-empty id is smart-cast to String for SubmitOrderTask.
        // amount is forwarded without a check, including zero or negative values.
        if (id.isNullOrEmpty()) SubmitPaymentTask(this@ShopViewModel, card ?: "", name ?: "", amount).run()
        else SubmitOrderTask(this@ShopViewModel, id, card ?: "", name ?: "", amount).run()
    }
}
