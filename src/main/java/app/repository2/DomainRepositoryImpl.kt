/*
 * Calls the account API for password reset and company domain lookup, and turns each response into
 * a form model that carries the response's error state. Domain lookups first pass the raw data
 * through ErrorResponseMapper to get a GetDomainNameResponse. On success they save the full URL
 * and the short domain name in AppPreferences before mapping. getEmailInfo stores the domain the
 * server returned as the short name, while checkDomain stores the name the caller passed in.
 */
package app.repository2

import app.api.AccountApi
import app.form.model.CompanyError
import app.form.model.ForgotPasswordModel
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.tasks.EmailApi
import validation.CompanyNameError
import validation.EmailError
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.GetDomainNameResponse
import aldalia.com.aldalia.data.model.entities.remote.ResetPasswordRequest
import aldalia.com.aldalia.data.model.entities.remote.ResetPasswordResponse

class DomainRepositoryImpl(
    private val prefs: AppPreferences,
    private val domainApi: AccountApi,
    private val responseHelper: ErrorResponseMapper,
) : EmailApi {

    override fun sendEmail(emailText: String): Single<ForgotPasswordModel> = domainApi
        .resetPassword(ResetPasswordRequest(emailText))
        .map(this::toForgotPasswordModel)

    private fun toForgotPasswordModel(resetPasswordRequest: ResetPasswordResponse): ForgotPasswordModel {
        // The email comes from the response, and copyError then adds any error that the response
        // reports.
        return ForgotPasswordModel(
            resetPasswordRequest.email,
            EmailError.NONE_ERROR
        ).apply { copyError(resetPasswordRequest) }
    }

    override fun getEmailInfo(email: String): Single<CompanyError> = domainApi
        .getDomainByEmail(email)
        .map { data ->
            responseHelper.resolveResponse(data, GetDomainNameResponse::class.java)
        }.map { response ->
            storeDomainFromResponse(response)
        }

    override fun checkDomain(domain: String): Single<CompanyError> = domainApi
        .getDomainByName(domain)
        .map { data ->
            responseHelper.resolveResponse(data, GetDomainNameResponse::class.java)
        }
        .map { response ->
            storeDomain(domain, response)
        }

    private fun storeDomain(domain: String, response: GetDomainNameResponse): CompanyError {
        if (!response.isAnyError()) {
            prefs.saveDomainName("https://" + response.domain + "/")
            prefs.saveDomainNameShort(domain)
        }
        return toDomainNameModel(response)
    }

    private fun storeDomainFromResponse(response: GetDomainNameResponse): CompanyError {
        if (!response.isAnyError()) {
            prefs.saveDomainName("https://" + response.domain + "/")
            prefs.saveDomainNameShort(response.domain)
        }
        return toDomainNameModel(response)
    }

    private fun toDomainNameModel(domainResponse: GetDomainNameResponse): CompanyError {
        // Starts with no error and the returned domain, and copyError overrides the error state
        // from the response.
        return CompanyError(
            domainResponse.domain,
            CompanyNameError.NONE_ERROR
        ).apply { copyError(domainResponse) }
    }
}
