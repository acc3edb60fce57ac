package com.lormevio.app.ui.viewmodel.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiResult
import net.cytalix.ResponseBody
import app.cards.ActivateCard
import app.cards.ApiClient
import app.cards.FetchCardList
import app.cards.FetchStockLambda
import app.cards.LoadAllItems
import app.cards.QueryStock
import app.cards.SendJsonPayload
import com.google.gson.j_2
import coroutine.FlowFactory
import app.coroutine.ServiceFlow
import app.coroutine.StateCollector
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

/**
 * Exposes one LiveData per request; each public method launches one call and writes its result to
 * one fixed stream, whose name need not match the method's.
 */
class ShopViewModel(private val repository: ApiClient) : ViewModel() {

    /**
     * The cast checks only that the created object is a StateCollector. The Any? type argument is
     * erased, so its element type is never verified.
     */
    private val __cartState = FlowFactory.create() as StateCollector<Any?>

    private val cartState = ServiceFlow<Any?>(__cartState)

    private val _shopInfo = MutableLiveData<Result2<UserOrderModel>>()
    /**
     * Public streams are read-only views of the private MutableLiveData, so only this class can
     * publish results.
     */
    val shopInfo: LiveData<Result2<UserOrderModel>> = _shopInfo

    private val _productList = MutableLiveData<Result2<UserActiveOrderModel>>()
    val productList: LiveData<Result2<UserActiveOrderModel>> = _productList

    private val _categoryList = MutableLiveData<Result2<UserOrderDetailModel>>()
    val categoryList: LiveData<Result2<UserOrderDetailModel>> = _categoryList

    private val _bannerList = MutableLiveData<Result2<ReturnedOrderDetailModel>>()
    val bannerList: LiveData<Result2<ReturnedOrderDetailModel>> = _bannerList

    private val _detailState = MutableLiveData<Result2<WithdrawModel>>()
    val detailState: LiveData<Result2<WithdrawModel>> = _detailState

    private val _orderResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val orderResult: LiveData<Result2<ApiResult<ResponseBody>>> = _orderResult

    private val _couponResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val couponResult: LiveData<Result2<ApiResult<ResponseBody>>> = _couponResult

    private val _addressResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val addressResult: LiveData<Result2<ApiResult<ResponseBody>>> = _addressResult

    private val _cartSummary = MutableLiveData<Result2<ShopDetailItem>>()
    val cartSummary: LiveData<Result2<ShopDetailItem>> = _cartSummary

    private val _filterResult = MutableLiveData<Result2<ShopPriceItem>>()
    val filterResult: LiveData<Result2<ShopPriceItem>> = _filterResult

    private val _paymentState = MutableLiveData<Result2<Any>>()
    val paymentState: LiveData<Result2<Any>> = _paymentState

    private val _refundState = MutableLiveData<Result2<Any>>()
    val refundState: LiveData<Result2<Any>> = _refundState

    private val _reviewState = MutableLiveData<Result2<Any>>()
    val reviewState: LiveData<Result2<Any>> = _reviewState

    private val _wishlistState = MutableLiveData<Result2<ShopBasketDetailModel>>()
    val wishlistState: LiveData<Result2<ShopBasketDetailModel>> = _wishlistState

    private val _stockState = MutableLiveData<Result2<PackItemModel>>()
    val stockState: LiveData<Result2<PackItemModel>> = _stockState

    private val _sellerState = MutableLiveData<Result2<PriceResponseModel>>()
    val sellerState: LiveData<Result2<PriceResponseModel>> = _sellerState

    private val _brandState = MutableLiveData<Result2<PriceResponseModel>>()
    val brandState: LiveData<Result2<PriceResponseModel>> = _brandState

    private val _submitResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val submitResult: LiveData<Result2<ApiResult<ResponseBody>>> = _submitResult

    private val _shippingResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val shippingResult: LiveData<Result2<ApiResult<ResponseBody>>> = _shippingResult

    private val _tagState = MutableLiveData<Result2<PackItemModel>>()
    val tagState: LiveData<Result2<PackItemModel>> = _tagState

    private val _rankingState = MutableLiveData<Result2<WalletAmountModel>>()
    val rankingState: LiveData<Result2<WalletAmountModel>> = _rankingState

    private val _historyState = MutableLiveData<Result2<WalletModel>>()
    val historyState: LiveData<Result2<WalletModel>> = _historyState

    private val _promotionState = MutableLiveData<Result2<FilterModel>>()
    val promotionState: LiveData<Result2<FilterModel>> = _promotionState

    private val _inventoryState = MutableLiveData<Result2<ChildCatModel>>()
    val inventoryState: LiveData<Result2<ChildCatModel>> = _inventoryState

    private val _logisticsState = MutableLiveData<Result2<PromotionAllModel>>()
    val logisticsState: LiveData<Result2<PromotionAllModel>> = _logisticsState

    private val _ratingState = MutableLiveData<Result2<ShopCommentModel>>()
    val ratingState: LiveData<Result2<ShopCommentModel>> = _ratingState

    private val _supportState = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val supportState: LiveData<Result2<ApiResult<ResponseBody>>> = _supportState

    private val _invoiceState = MutableLiveData<Result2<InvoiceResponseModel>>()
    val invoiceState: LiveData<Result2<InvoiceResponseModel>> = _invoiceState

    private val _policyState = MutableLiveData<Result2<Any>>()
    val policyState: LiveData<Result2<Any>> = _policyState

    private val _termsState = MutableLiveData<Result2<Any>>()
    val termsState: LiveData<Result2<Any>> = _termsState

    private val _settingsState = MutableLiveData<Result2<OnlinePayModel>>()
    val settingsState: LiveData<Result2<OnlinePayModel>> = _settingsState

    /**
     * Repeated calls are not deduplicated, and earlier jobs are not cancelled. Whichever job
     * finishes last sets the value, not the one launched last.
     */
    fun fetchList(): Job {
        // viewModelScope runs on the main dispatcher, which the LiveData value setter requires. It
        // also cancels the job when the ViewModel is cleared, so no result is written after that.
        return viewModelScope.launch {
            // The load result is published to historyState.
            _historyState.value = repository.execute(LoadAllItems(repository, null))
        }
    }

    /**
     * A null id is passed through unchanged. The result goes to categoryList.
     */
    fun fetchById(id: String?): Job {
        return viewModelScope.launch {
            _categoryList.value = repository.execute(ActivateCard(repository, id, null))
        }
    }

    /**
     * The payload is forwarded as given. The outcome lands in submitResult.
     */
    fun submitData(data: j_2): Job {
        return viewModelScope.launch {
            _submitResult.value = repository.execute(SendJsonPayload(repository, data, null))
        }
    }

    /**
     * The result is published to wishlistState.
     */
    fun fetchSummary(): Job {
        return viewModelScope.launch {
            _wishlistState.value = repository.execute(FetchCardList(repository, null))
        }
    }

    /**
     * Either id may be null; neither is checked here. The result goes to paymentState.
     */
    fun fetchPair(id1: String?, id2: String?): Job {
        return viewModelScope.launch {
            // QueryStock takes both ids before the repository, unlike the other requests, so keep
            // this argument order.
            _paymentState.value = repository.execute(QueryStock(id1, id2, repository, null))
        }
    }

    /**
     * The id and param are passed through unchanged. The result goes to filterResult.
     */
    fun fetchFiltered(id: String?, param: String?): Job {
        return viewModelScope.launch {
            _filterResult.value = repository.execute(FetchStockLambda(repository, id, param, null))
        }
    }
}
