/*
 * Declares Retrofit endpoints for password reset and domain lookup; the two lookups share one path
 * and differ only in the query key they send.
 */
package app.api

import io.reactivex.Single

import retrofit2.Response

import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.GET

import aldalia.com.aldalia.data.model.entities.remote.GetDomainNameResponse
import aldalia.com.aldalia.data.model.entities.remote.ResetPasswordRequest
import aldalia.com.aldalia.data.model.entities.remote.ResetPasswordResponse

interface AccountApi {

    @POST("api/rest-auth/password/reset/")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Single<ResetPasswordResponse>

    /**
     * Wrapping the body in Response means an HTTP error status still completes the Single
     * successfully, so callers must check the status code before reading the body.
     */
    @GET("api/v1/domain/")
    fun getDomainByEmail(@Query("user_email") email: String): Single<Response<GetDomainNameResponse>>

    @GET("api/v1/domain/")
    fun getDomainByName(@Query("domain") domain: String): Single<Response<GetDomainNameResponse>>
}
