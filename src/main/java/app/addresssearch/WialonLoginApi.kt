/*
 * Token login call whose path resolves against the login client's base URL; Gson parses the reply
 * into LoginResponse.
 */
package app.addresssearch

import addresses.LoginResponse
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

interface WialonLoginApi {
    @GET("wialon/ajax.html")
    fun login(
        @Query("svc") svc: String,
        @Query("params") params: String
    ): Maybe<LoginResponse>
}
