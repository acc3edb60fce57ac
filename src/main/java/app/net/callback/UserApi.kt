/*
 * Declares the Retrofit endpoints for the account: one-time-code sign-in, profile and photo,
 * comments, favourites, orders with files, the push token, location lists, notifications and the
 * parental filter. Profile, short profile and favourites are Kotlin properties whose getters carry
 * the GET annotation, so each read of one creates a new Call. The companion's signIn builds the
 * API from ApiClientFactory, posts the mobile number and hands the reply to a ResponseCallback.
 */
package app.net.callback

import app.api.callbacks.ResponseCallback
import app.data2.FlagInfo
import app.data2.LocationModel
import app.data2.UserNotificationModel
import client.ApiClientFactory
import com.lormevio.app.models.model.LockedFilterMain
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import transport.ApiResult

interface UserApi {

    @GET("user/check_login")
    fun checkLogin(): Call<ResponseBody>

    /** Asks the server to send a one-time code to {mobile}. */
    @POST("user/sign_in")
    fun signIn(@Body body: JsonObject): Call<ResponseBody>

    /** {mobile, password}: the password is the one-time code; the reply's data holds the token. */
    @POST("user/login")
    fun login(@Body body: JsonObject): Call<ResponseBody>

    /**
     * A free-form JsonObject body; its keys are whatever the caller adds.
     */
    @POST("user/confirm_code")
    fun confirmCode(@Body body: JsonObject): Call<ResponseBody>

    /** A forgotten pattern: the server texts a code to the user's phone; the reply's data is the profile. */
    @POST("user/forget_pattern")
    fun forgetPattern(): Call<ResponseBody>

    @get:GET("user/profile")
    val profile: Call<ResponseBody>

    @get:GET("user/short_profile")
    val shortProfile: Call<ResponseBody>

    /**
     * Same path as the profile property: GET reads the profile and POST saves it.
     */
    @POST("user/profile")
    fun saveProfile(@Body body: JsonObject): Call<ResponseBody>

    @Multipart
    @POST("user/profile_photo")
    fun uploadProfilePhoto(@Part file: MultipartBody.Part?): Call<ResponseBody>

    /**
     * Same path as the upload above: POST sends a photo and DELETE removes it.
     */
    @DELETE("user/profile_photo")
    fun deleteProfilePhoto(): Call<ResponseBody>

    @GET("user/comments")
    fun getUserComments(): Call<ResponseBody>

    @GET("user/comments/pending")
    fun getPendingUserComments(): Call<ResponseBody>

    @get:GET("user/favorites")
    val userFavorites: Call<ResponseBody>

    /**
     * name and phone are text parts and files holds the attachments, one part each.
     */
    @Multipart
    @POST("user/order")
    fun sendOrder(
        @Part("name") name: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part files: List<MultipartBody.Part>
    ): Call<ResponseBody>

    @POST("user/fcm_token")
    suspend fun saveFcmToken(@Body body: JsonObject): ApiResult<ResponseBody>

    @GET("user/states")
    suspend fun getUserStates(): LocationModel

    /**
     * Cities are fetched for the state_id picked from getUserStates, and both replies are
     * converted into LocationModel.
     */
    @GET("user/cities")
    suspend fun getUserCities(@Query("state_id") stateId: String): LocationModel

    @GET("notifications/public")
    suspend fun getPublicNotifications(): UserNotificationModel

    @GET("notifications/private")
    suspend fun getPrivateNotifications(): UserNotificationModel

    /**
     * The id is sent in the query; a null id drops the parameter.
     */
    @POST("notifications/read")
    suspend fun markNotificationRead(@Query("id") id: String?): ApiResult<ResponseBody>

    /**
     * Unlike the other Call endpoints here, the reply is converted into LockedFilterMain instead
     * of being left raw.
     */
    @GET("user/filter")
    fun getLockedFilter(): Call<LockedFilterMain>

    /**
     * settings is typed Any, so the converter serializes whatever object is passed as the JSON
     * body.
     */
    @POST("user/filter")
    fun saveFilter(@Body settings: Any): Call<ResponseBody>

    @POST("user/filter/reset")
    fun resetFilter(): Call<ResponseBody>

    companion object {
        /** The listener gets enabled = true once the server has sent the code. */
        fun signIn(mobile: String, listener: (FlagInfo) -> Unit) {
            // Creates the service on each call and enqueues the request asynchronously, passing
            // the listener to ResponseCallback to handle the reply.
            ApiClientFactory.get().create(UserApi::class.java)
                .signIn(JsonObject().apply { addProperty("mobile", mobile) })
                .enqueue(ResponseCallback(listener))
        }
    }
}
