/*
 * Declares the Retrofit endpoints for festivals: search, list and detail, registration with text,
 * answers or uploaded files, comments, wishlist, and the results of finished festivals. Search,
 * registration, comment and wishlist calls return a Call. Reads of festivals and their results are
 * suspend functions that return ApiResult with the raw body.
 */
package app.net.callback

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import transport.ApiResult

interface FestivalApi {

    @POST("festival/search")
    fun search(@Body body: JsonObject): Call<ResponseBody>

    @GET("festival/detail")
    suspend fun getFestival(@Query("uniqid") uniqueId: String): ApiResult<ResponseBody>

    /** {uniqid, name, text} or {uniqid, name, answers: [{uniqid, answer}]} */
    @POST("festival/register")
    fun register(@Body body: JsonObject): Call<ResponseBody>

    /**
     * Each argument becomes its own multipart part. Retrofit skips a null description part, and an
     * empty files list adds no file parts.
     */
    @Multipart
    @POST("festival/register_file")
    fun registerWithFile(
        @Part("uniqid") uniqueId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("description") description: RequestBody?,
        @Part files: List<MultipartBody.Part>
    ): Call<ResponseBody>

    /** {comment_text, uniqid} */
    @POST("festival/comment")
    fun addCommentFestival(@Body body: JsonObject): Call<ResponseBody>

    /** {comment_text, uniqid} on an entry */
    @POST("festival/entry/comment")
    fun sendComment(@Body body: JsonObject): Call<ResponseBody>

    /**
     * uniqid travels in the query with no body; a null value leaves the parameter out.
     */
    @POST("festival/wishlist/add")
    fun addWishlistContent(@Query("uniqid") uniqueId: String?): Call<ResponseBody>

    @POST("festival/wishlist/remove")
    fun removeWishlistContent(@Query("uniqid") uniqueId: String?): Call<ResponseBody>

    /**
     * page is sent as its decimal text, for example page=2.
     */
    @GET("festival/list")
    suspend fun getFestivals(@Query("page") page: Int): ApiResult<ResponseBody>

    /** The winners of a finished festival. */
    @GET("festival/winners")
    suspend fun getWinners(@Query("uniqid") uniqueId: String): ApiResult<ResponseBody>

    /** The questions of a finished exam with their correct answers. */
    @GET("festival/true_answers")
    suspend fun getTrueAnswers(@Query("uniqid") uniqueId: String): ApiResult<ResponseBody>

    /** The files the user sent to a festival. */
    @GET("festival/sent_files")
    suspend fun getSentFiles(@Query("uniqid") uniqueId: String): ApiResult<ResponseBody>
}
