package app.addresssearch

import aldalia.com.aldalia.BuildConfig
import com.google.gson.Gson
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object WialonApiClient {

    /** The login token, declared first: the login host below bakes it in. */
    const val TOKEN = "YOUR_WIALON_TOKEN"

    /**
     * The token is baked into this query string at compile time through the constant. Both hosts are
     * the build setting address.url (the service's own login and search hosts, or its stand-in).
     */
    private const val WIALON_HOST_LOGIN = BuildConfig.ADDRESS_URL + "?svc=token/login&params={%22token%22:%22$TOKEN%22}"
    private const val WIALON_HOST_SEARCH = BuildConfig.ADDRESS_URL

    /**
     * Each API gets its own client bound to its own base URL, so login and search never share a
     * host setting.
     */
    private val INSTANCE_LOGIN: WialonLoginApi = buildRetrofit(WIALON_HOST_LOGIN).create(WialonLoginApi::class.java)

    private val INSTANCE_SEARCH: AddressApi = buildRetrofit(WIALON_HOST_SEARCH).create(AddressApi::class.java)

    val loginApi: WialonLoginApi = INSTANCE_LOGIN

    val searchApi: AddressApi = INSTANCE_SEARCH

    /**
     * Builds a client with Gson conversion and a call adapter, so the APIs return the reactive
     * types that the service chains.
     */
    private fun buildRetrofit(url: String): Retrofit {
        val client = OkHttpClient
                .Builder()
                .build()
        return Retrofit
                .Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }


    /**
     * The login token sent by AddressSearchService.
     */
    const val LOGIN_SVC = "token/login"
}
