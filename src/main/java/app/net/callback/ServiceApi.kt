/*
 * Declares the Retrofit endpoints for service ads: search and browsing, the user's own ads,
 * submitting and editing ads with photos, and the lookup lists the post form needs. It also covers
 * promotions and the wishlist. Most endpoints return a Call of the raw body. listServices returns
 * a Response, so the caller checks the HTTP status itself. listServiceUsers is converted straight
 * into UserServiceModel by the configured converter.
 */
package app.net.callback

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import app.user.UserServiceModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import transport.ApiResult

interface ServiceApi {

    @POST("service/search")
    fun search(@Body body: JsonObject): Call<ResponseBody>

    /** {page, stateId, countryForce, categoryId, subCategoryId, cityId, zoneId} */
    @POST("service/list")
    suspend fun listServices(@Body body: JsonObject): Response<ResponseBody>

    /** The ads published country-wide, for the country box of the services home. */
    @GET("service/country")
    fun listCountryServices(): Call<ResponseBody>

    /** The signed-in user's own ads. */
    @GET("service/mine")
    suspend fun listServiceUsers(): UserServiceModel

    @GET("service/detail")
    fun getServiceDetail(@Query("id") id: String?): Call<ResponseBody>

    @Multipart
    @POST("service/submit")
    fun submitService(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part>
    ): Call<ResponseBody>

    @GET("service/categories")
    fun listCategories(): Call<ResponseBody>

    /**
     * Subcategories, cities and zones each take the id chosen in the list above them, so they are
     * loaded one after another; a null id drops the query parameter.
     */
    @GET("service/subcategories")
    fun listSubCategories(@Query("parent") parentId: String?): Call<ResponseBody>

    @GET("service/states")
    fun listStates(): Call<ResponseBody>

    @GET("service/cities")
    fun listCities(@Query("state") stateId: String?): Call<ResponseBody>

    @GET("service/zones")
    fun listZones(@Query("city") cityId: String?): Call<ResponseBody>

    @GET("service/genders")
    fun listGenders(): Call<ResponseBody>

    @GET("service/age_groups")
    fun listAgeGroups(): Call<ResponseBody>

    /**
     * listing is typed Any, so the converter serializes whatever object is passed as the JSON
     * body; updateService works the same way.
     */
    @POST("service/add")
    fun addService(@Body listing: Any): Call<ResponseBody>

    @POST("service/update")
    fun updateService(@Body listing: Any): Call<ResponseBody>

    @POST("service/deactivate")
    fun deactivateService(@Query("id") id: String?): Call<ResponseBody>

    /**
     * The ad id goes in the query and the photo travels as a single multipart part.
     */
    @Multipart
    @POST("service/photo")
    fun uploadServicePhoto(@Query("id") id: String?, @Part image: MultipartBody.Part): Call<ResponseBody>

    /** The promotion plans of an ad. */
    @GET("service/promotions")
    fun listPromotions(@Query("id") id: String?): Call<ResponseBody>

    @GET("service/promotion/check")
    fun checkPromotion(@Query("id") id: String?): Call<ResponseBody>

    /** {id, type, code}: the reply holds the payment link of the promotion. */
    @POST("service/promotion/reserve")
    fun reservePromotion(@Body body: JsonObject): Call<ResponseBody>

    /**
     * The wishlist add and remove calls send the id in the query with no body.
     */
    @POST("service/wishlist/add")
    fun addWish(@Query("id") id: String?): Call<ResponseBody>

    @POST("service/wishlist/remove")
    fun removeWish(@Query("id") id: String?): Call<ResponseBody>

    @GET("service/info")
    fun getInfo(): Call<ResponseBody>
}
