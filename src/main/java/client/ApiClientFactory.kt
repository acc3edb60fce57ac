package client

import android.os.Handler
import android.os.Looper
import app.network.AuthInterceptor
import com.lormevio.app.App
import com.lormevio.app.R
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import transport.ApiResult
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Builds the one Retrofit client of the app: OkHttp with AuthInterceptor, Gson, at the server
 * address of the api_base_url resource. Every API holder and repository takes it from here.
 */
object ApiClientFactory {

    /** Read from the api_base_url resource on first use unless set before. */
    @JvmStatic
    var baseUrl: String? = null

    private var retrofit: Retrofit? = null
    private var retrofitUrl: String? = null

    @JvmStatic
    @Synchronized
    fun get(): Retrofit {
        val url = baseUrl ?: App.context.get()!!.getString(R.string.api_base_url).also { baseUrl = it }
        retrofit?.let { if (retrofitUrl == url) return it }
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .build()
        val mainHandler = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(ApiResultConverter)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also {
                retrofit = it
                retrofitUrl = url
            }
    }

    /** Lets a suspend method return ApiResult<T>: the body is converted as T and wrapped. */
    private object ApiResultConverter : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (getRawType(type) != ApiResult::class.java) return null
            val inner = getParameterUpperBound(0, type as ParameterizedType)
            val delegate = retrofit.responseBodyConverter<Any>(inner, annotations)
            return Converter<ResponseBody, ApiResult<Any>> { ApiResult(delegate.convert(it)) }
        }
    }
}
