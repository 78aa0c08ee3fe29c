package app.api

import m8.u_2

import ud.s_2

import xd.o_2
import xd.t_2
import xd.a_2
import xd.f_2

import aldalia.com.aldalia.data.model.entities.remote.GetDomainNameResponse
import aldalia.com.aldalia.data.model.entities.remote.ResetPasswordRequest
import aldalia.com.aldalia.data.model.entities.remote.ResetPasswordResponse

/**
 * Account calls made around login and password recovery.
 */
interface AccountApi {

    @o_2("api/rest-auth/password/reset/")
    fun resetPassword(@a_2 resetPasswordRequest: ResetPasswordRequest): u_2<ResetPasswordResponse>

    /**
     * The same endpoint resolves a domain either from a user email or from a domain name,
     * depending on which query key is sent.
     */
    @f_2("api/v1/domain/")
    fun getDomainByEmail(@t_2("user_email") email: String): u_2<s_2<GetDomainNameResponse>>

    @f_2("api/v1/domain/")
    fun getDomainByName(@t_2("domain") domain: String): u_2<s_2<GetDomainNameResponse>>
}
