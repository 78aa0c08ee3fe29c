/*
 * Retrofit search call: the phrase, the result count and the session's uid and sid go as query
 * parameters, and the body comes back unparsed.
 */
package app.addresssearch

import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Query

interface AddressApi {

    @GET(
        value = "hst-api.wialon.com/gis_searchintelli"
    )
    fun search(
        @Query("phrase") phrase: String,
        @Query("count") count: Int,
        @Query("uid") uid: String,
        @Query("sid") sid: String
    ): Maybe<Any>
}
