/*
 * Declares the single Retrofit endpoint that posts a refresh request and emits the returned token
 * through an RxJava Observable.
 */
package app.api

import retrofit2.http.POST
import retrofit2.http.Body

import aldalia.com.aldalia.data.model.entities.remote.RefreshTokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse
import io.reactivex.Observable

interface AuthApi {

    @POST("api/auth/token/")
    fun refreshToken(@Body tokenRequest: RefreshTokenRequest): Observable<TokenResponse>

}
