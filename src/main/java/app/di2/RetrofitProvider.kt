/*
 * Builds a DownloadApi client for a given base URL, using RxJava2 call adapters, a default Gson
 * converter, and an OkHttpClient with one timeout for connect, read and write plus the injected
 * logging interceptor.
 */
package app.di2

import app.api.DownloadApi as DownloadTaskApi
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitProvider(
    private val retrofitTimeout: Long,
    private val loggingInterceptor: HttpLoggingInterceptor,
) {
    /**
     * Each call builds a new Retrofit and OkHttpClient, so calls share no connection pool or other
     * client state.
     */
    fun createApi(baseUrl: String): DownloadTaskApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(createConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createHttpClient())
            .build()
            .create(DownloadTaskApi::class.java)

    private fun createConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * retrofitTimeout is in seconds: a value of 30 gives each of the three phases 30 seconds.
     */
    private fun createHttpClient(): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(retrofitTimeout, TimeUnit.SECONDS)
            .readTimeout(retrofitTimeout, TimeUnit.SECONDS)
            .writeTimeout(retrofitTimeout, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
}
