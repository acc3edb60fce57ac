/*
 * Each public method builds a request through a ServiceApi created from the shared Retrofit
 * client. It enqueues that request with a reply class that parses the JSON body for the listener.
 * The list fetches share CategoryListReply, which turns the data array into CategoryItems. Writes
 * and toggles use the message, data or signal callbacks, and reserveService parses its reply
 * inline. Every call is asynchronous, so listeners run when the reply or failure arrives.
 */
package app.api.callbacks

import app.dialogs.parseJsonObject
import app.net.callback.ServiceApi
import app.network.ApiResponse
import client.ApiClientFactory
import com.google.gson.JsonObject
import com.lormevio.app.libs.imageselector.bean.ImageInfo
import com.lormevio.app.models.items.CategoryItem
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import requests.Callback
import retrofit2.Retrofit
import transport.ApiResult

/**
 * The services directory: category, place and option lists, the user's ads and their promotion.
 */
object CategoryRepository {

    /**
     * Returns the object itself, so a call through instance and a direct call are the same call.
     */
    val instance: CategoryRepository get() = this

    val retrofit: Retrofit get() = ApiClientFactory.get()

    /**
     * The getter calls retrofit.create on every access, so each request builds a new ServiceApi
     * proxy from whatever client ApiClientFactory.get returns at that moment.
     */
    private val api: ServiceApi get() = retrofit.create(ServiceApi::class.java)

    fun fetchPopularCategories(listener: (ArrayList<CategoryItem>?) -> Unit) =
        api.listCategories().enqueue(CategoryListReply(listener))

    fun fetchSubCategories(parentId: String?, listener: (ArrayList<CategoryItem>?) -> Unit) =
        api.listSubCategories(parentId).enqueue(CategoryListReply(listener))

    /**
     * Nulls from CategoryListReply, including the failure case, become an empty list, so this
     * listener always receives a list.
     */
    fun fetchLatestCategories(listener: (ArrayList<CategoryItem>) -> Unit) =
        api.listStates().enqueue(CategoryListReply { listener(it ?: ArrayList()) })

    fun fetchCategoriesByParent(stateId: String?, listener: (ArrayList<CategoryItem>?) -> Unit) =
        api.listCities(stateId).enqueue(CategoryListReply(listener))

    fun fetchCategoriesById(cityId: String?, listener: (ArrayList<CategoryItem>?) -> Unit) =
        api.listZones(cityId).enqueue(CategoryListReply(listener))

    fun fetchFeaturedCategories(listener: (ArrayList<CategoryItem>?) -> Unit) =
        api.listGenders().enqueue(CategoryListReply(listener))

    fun fetchAllCategories(listener: (ArrayList<CategoryItem>?) -> Unit) =
        api.listAgeGroups().enqueue(CategoryListReply(listener))

    fun fetchCountryServices(callback: ItemListCallback2) = api.listCountryServices().enqueue(callback)

    fun getServiceDetail(id: String?, listener: (app.listing.ItemInfo?) -> Unit) =
        api.getServiceDetail(id).enqueue(ItemInfoCallback(listener))

    fun addService(listing: Any, listener: (ApiResponse) -> Unit) =
        api.addService(listing).enqueue(ApiMessageCallback(listener))

    /**
     * A null listing is sent as an empty JsonObject instead.
     */
    fun updateService(listing: Any?, listener: (ApiResponse) -> Unit) =
        api.updateService(listing ?: JsonObject()).enqueue(ApiMessageCallback(listener))

    fun deactivateService(id: String?, listener: (Boolean) -> Unit) =
        api.deactivateService(id).enqueue(SignalCallback(listener))

    fun uploadServicePhoto(id: String?, image: ImageInfo?, listener: (ApiResponse) -> Unit) {
        // A missing image, or one whose image field isn't a ByteArray, uploads an empty byte array
        // as file.jpg under the image field.
        val bytes = (image?.image as? ByteArray) ?: ByteArray(0)
        api.uploadServicePhoto(
            id,
            MultipartBody.Part.createFormData("image", "file.jpg", bytes.toRequestBody())
        ).enqueue(ApiDataCallback(listener))
    }

    /** The promotion plans of an ad; locked when the ad can't be promoted. */
    fun getItems(id: String?, listener: (Boolean, Boolean, ArrayList<app.listing.ListItem>?) -> Unit) =
        api.listPromotions(id).enqueue(ListingStatusCallback(listener))

    fun checkReserve(id: String?, listener: (Any?, Any?) -> Unit) =
        api.checkPromotion(id).enqueue(DiscountCodeCallback(listener))

    /** The listener gets the payment link of the promotion, or the server's message. */
    fun reserveService(id: String?, type: String?, code: String?, listener: (Boolean, String?) -> Unit) =
        api.reservePromotion(JsonObject().apply {
            // Null arguments are added as JSON nulls rather than left out of the object.
            addProperty("id", id)
            addProperty("type", type)
            addProperty("code", code)
        }).enqueue(object : Callback<ResponseBody>() {
            override fun onSuccess(response: ApiResult<ResponseBody>?) {
                // Success means the reply carried a data object; a data object without a link
                // gives an empty string.
                val data = parseJsonObject(response?.body?.string())?.optJSONObject("data")
                listener(data != null, data?.optString("link"))
            }

            override fun onFailure(error: String?) {
                // The error text is parsed as JSON for its message; when parseJsonObject returns
                // null the message is null, and a JSON error without message gives an empty
                // string.
                listener(false, parseJsonObject(error)?.optString("message"))
            }
        })

    fun addWishList(id: String?, listener: (Boolean) -> Unit) =
        api.addWish(id).enqueue(SignalCallback(listener))

    fun removeWishList(id: String?, listener: (Boolean) -> Unit) =
        api.removeWish(id).enqueue(SignalCallback(listener))

    /**
     * Shared by the list fetches; a failed call passes null, while any reply goes through
     * CategoryItem.parse even when data is missing.
     */
    private class CategoryListReply(private val listener: (ArrayList<CategoryItem>?) -> Unit) :
        Callback<ResponseBody>() {
        override fun onSuccess(response: ApiResult<ResponseBody>?) {
            listener(CategoryItem.parse(parseJsonObject(response?.body?.string())?.optJSONArray("data")))
        }

        override fun onFailure(error: String?) {
            listener(null)
        }
    }
}
