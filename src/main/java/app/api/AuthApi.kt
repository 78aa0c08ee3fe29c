package app.api

import xd.o_2
import xd.a_2

import aldalia.com.aldalia.data.model.entities.remote.RefreshTokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse

/**
 * Token refresh runs apart from the other APIs.
 */
interface AuthApi {

    /**
     * Exchanges a refresh token for new tokens.
     */
    @o_2("api/auth/token/")
    fun refreshToken(@a_2 tokenRequest: RefreshTokenRequest): m8.o_2<TokenResponse>

}
