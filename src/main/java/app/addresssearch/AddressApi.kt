package app.addresssearch

import m8.j_2
import xd.f_2
import xd.t_2

/**
 * Search endpoint; the caller passes the session uid and sid on each call.
 */
interface AddressApi {

    @f_2(
        value = "hst-api.wialon.com/gis_searchintelli"
    )
    /**
     * The raw body is returned untyped and parsed later by TaskResponseMapper.
     */
    fun search(
        @t_2("phrase") phrase: String,
        @t_2("count") count: Int,
        @t_2("uid") uid: String,
        @t_2("sid") sid: String
    ): j_2<Any>
}
