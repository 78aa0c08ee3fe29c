package app.di2

import app.api.DownloadTaskApi
import logging.LoggingInterceptor
import java.util.concurrent.TimeUnit
import service.ServiceBuilder
import http.HttpClient
import converter.JsonConverterFactory

/**
 * retrofitTimeout is in seconds and is applied to connect, read and write alike. For example, 30
 * means each phase may take up to 30 seconds.
 */
class RetrofitProvider(
    private val retrofitTimeout: Long,
    private val loggingInterceptor: LoggingInterceptor,
) {
    /**
     * Each call builds a new HTTP client and converter factory, so created APIs share no
     * connection pool.
     */
    fun createApi(baseUrl: String): DownloadTaskApi = ServiceBuilder.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(createConverterFactory())
            .client(createHttpClient())
            .build()
            .create(DownloadTaskApi::class.java)

    private fun createConverterFactory(): JsonConverterFactory = JsonConverterFactory.create()

    private fun createHttpClient(): HttpClient = HttpClient.Builder()
            .connectTimeout(retrofitTimeout, TimeUnit.SECONDS)
            .readTimeout(retrofitTimeout, TimeUnit.SECONDS)
            .writeTimeout(retrofitTimeout, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
}
