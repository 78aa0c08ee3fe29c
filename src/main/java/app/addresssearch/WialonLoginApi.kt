package app.addresssearch

import addresses.LoginResponse
import m8.j_2
import xd.f_2
import xd.t_2

/**
 * Login endpoint; params carries JSON built from LoginParams.
 */
interface WialonLoginApi {
    @f_2("wialon/ajax.html")
    fun login(
        @t_2("svc") svc: String,
        @t_2("params") params: String
    ): j_2<LoginResponse>
}
