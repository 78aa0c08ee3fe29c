package app.addresssearch

import com.google.gson.Gson
import ud.t_2
import vc.a0_2
import vd.g_2
import wd.a_2

object WialonApiClient {

    /**
     * The token is baked into this query string at compile time through the constant.
     */
    private const val WIALON_HOST_LOGIN = "https://hst-api.wialon.com/?svc=token/login&params={%22token%22:%22$TOKEN%22}"
    private const val WIALON_HOST_SEARCH = "https://search-maps.wialon.com/"

    /**
     * Each API gets its own client bound to its own base URL, so login and search never share a
     * host setting.
     */
    private val INSTANCE_LOGIN: WialonLoginApi = buildRetrofit(WIALON_HOST_LOGIN).b(WialonLoginApi::class.java)

    private val INSTANCE_SEARCH: AddressApi = buildRetrofit(WIALON_HOST_SEARCH).b(AddressApi::class.java)

    val loginApi: WialonLoginApi = INSTANCE_LOGIN

    val searchApi: AddressApi = INSTANCE_SEARCH

    /**
     * Builds a client with Gson conversion and a call adapter, so the APIs return the reactive
     * types that the service chains.
     */
    private fun buildRetrofit(url: String): t_2 {
        val client = a0_2
                .a_2()
                .c()
        return t_2
                .b_2()
                .c(url)
                .h(client)
                .b(a_2.g(Gson()))
                .a(g_2.d())
                .e()
    }


    /**
     * The login token sent by AddressSearchService.
     */
    const val TOKEN = "YOUR_WIALON_TOKEN"

    const val LOGIN_SVC = "token/login"
}
