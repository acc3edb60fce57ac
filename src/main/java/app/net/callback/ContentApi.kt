/*
 * Declares the Retrofit endpoints for content items: search, lists and pages, serials, static
 * pages, comments, likes, favourites and slider images, plus the app-wide colour, music and update
 * checks. Methods that return a Call are enqueued or executed by the caller. Suspend methods are
 * called from coroutines and return ApiResult. Every reply carries the raw ResponseBody, so
 * callers parse the JSON themselves.
 */
package app.net.callback

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import transport.ApiResult

interface ContentApi {

    /** {search_cover, search_value, search_cat} */
    @POST("content/search")
    fun search(@Body body: JsonObject): Call<ResponseBody>

    @GET("content/static_items")
    fun listStaticItems(): Call<ResponseBody>

    @GET("content/item")
    suspend fun getContent(@Query("id") id: String): ApiResult<ResponseBody>

    /**
     * Retrofit rejects a null body value when the call is made, so callers must pass an object
     * even though the type allows null.
     */
    @POST("content/list")
    suspend fun listContents(@Body body: JsonObject?): ApiResult<ResponseBody>

    @POST("content/page")
    suspend fun listContentPage(@Body body: JsonObject?): ApiResult<ResponseBody>

    /** {id, page} */
    @GET("content/best")
    suspend fun getBestContent(@QueryMap params: Map<String, String>): ApiResult<ResponseBody>

    @GET("content/keywords")
    suspend fun getKeywords(@Query("keyword") keyword: String): ApiResult<ResponseBody>

    /** {serialid, seasonid} */
    @POST("content/serials")
    suspend fun listSerials(@Body body: JsonObject): ApiResult<ResponseBody>

    @GET("content/serial")
    suspend fun getSerial(@Query("id") id: String): ApiResult<ResponseBody>

    /** A static page: data {title, text}. */
    @GET("content/static")
    fun getStaticPage(@Query("id") id: String?): Call<ResponseBody>

    @GET("content/archive")
    fun getArchive(): Call<ResponseBody>

    /** {uniqid, comment_text} */
    @POST("content/comment")
    fun addComment(@Body body: JsonObject): Call<ResponseBody>

    /**
     * Like the unlike and favourite posts, this sends the id in the query string with no body. A
     * null id leaves the parameter out, because Retrofit drops null query values.
     */
    @POST("content/like")
    fun addLike(@Query("id") id: String?): Call<ResponseBody>

    @POST("content/unlike")
    fun removeLike(@Query("id") id: String?): Call<ResponseBody>

    @POST("content/favorite/add")
    fun addFavorite(@Query("id") id: String?): Call<ResponseBody>

    @POST("content/favorite/remove")
    fun removeFavorite(@Query("id") id: String?): Call<ResponseBody>

    /** data {images: [url], pages} */
    @GET("content/slider")
    fun getSliderImages(@Query("id") id: String?, @Query("page") page: Int): Call<ResponseBody>

    /** data {color, logo} */
    @GET("app/color_logo")
    fun getColorLogo(): Call<ResponseBody>

    /** data [url]: the background music's tracks. */
    @GET("app/music")
    fun getMusic(): Call<ResponseBody>

    /** data {update, link}: whether a newer version than {version} is out, and where. */
    @GET("app/update")
    fun checkUpdate(@Query("version") version: String?): Call<ResponseBody>
}
