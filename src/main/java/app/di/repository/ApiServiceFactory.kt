/*
 * Builds Retrofit service proxies over one OkHttpClient.Builder that the init block configures
 * once: a Chucker interceptor, a header interceptor, the token authenticator, and 60-second
 * connect and read timeouts. The header interceptor adds the stored access token as Authorization
 * only when the request has no such header. It adds a JSON Content-Type when none is set and a
 * fixed User-Agent to each request. Each createService call builds a new client and a new Retrofit
 * for the given base URL, and getService and execute just delegate to it.
 */
package app.di.repository

import android.content.Context
import app.network2.TokenAuthenticator
import app.prefs.AppPreferences
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiServiceFactory(
    private val gson: Gson,
    private val prefs: AppPreferences,
    private val context: Context,
    private val authenticator: TokenAuthenticator) {

    /**
     * Holds only the Retrofit built by the latest createService call and is replaced on every
     * call.
     */
    private var retrofit: Retrofit? = null

    private val clientBuilder = OkHttpClient.Builder()
    private val interceptor: (Interceptor.Chain) -> Response = fun( chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        val authorizationHeaderValue: String? = original.header("Authorization")
        // An empty stored token leaves the request without Authorization, and a header already set
        // by the caller is never overridden.
        if (authorizationHeaderValue.isNullOrEmpty()) {
            if (prefs.accessToken.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", prefs.accessToken)
            }
        }
        val mediaContent = original.header("Content-Type")
        if (mediaContent.isNullOrEmpty()) {
            requestBuilder.addHeader("Content-Type", "application/json;charset=utf-8")
        }
        // addHeader appends, so a User-Agent already on the request stays alongside this one.
        val userAgent = "mobile_com.example.fieldapp_2.101.0_144"
        requestBuilder.addHeader(
            "User-Agent",
            userAgent
        )
        return chain.proceed(requestBuilder.build())
    }


    /**
     * Adapts the function-typed interceptor value to OkHttp's Interceptor interface.
     */
    private class ChainInterceptor(private val interceptor: (Interceptor.Chain) -> Response): Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return interceptor(chain);
        }
    }



    init {
        // Interceptors run in the order added, so Chucker sees each request before the header
        // interceptor adds to it.
        clientBuilder.addInterceptor(ChuckerInterceptor.Builder(context).build())
        clientBuilder.addInterceptor(ChainInterceptor(interceptor))
        clientBuilder.authenticator(authenticator)
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        clientBuilder.readTimeout(60, TimeUnit.SECONDS)
    }


    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S {
        // The builder is not changed after init, so every client built here has the same
        // interceptors, authenticator and timeouts.
        val client: OkHttpClient = clientBuilder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The non-null assertion cannot fail because retrofit was assigned just above.
        return retrofit!!.create(serviceClass)
    }


    /** The form RemoteTaskRepository and EventUploaderImpl call. */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S = createService(serviceClass, baseUrl)

    /** The form CrmRepositoryImpl calls. */
    fun <S> execute(serviceClass: Class<S>, baseUrl: String): S = createService(serviceClass, baseUrl)
}
