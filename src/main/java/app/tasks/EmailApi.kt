/*
 * Declares three email calls, each answering once through an Rx Single; the address and domain
 * lookups both answer with a CompanyError.
 */
package app.tasks

import io.reactivex.Single

import app.form.model.CompanyError
import app.form.model.ForgotPasswordModel

interface EmailApi {
    fun sendEmail(emailText: String): Single<ForgotPasswordModel>
    fun getEmailInfo(email: String): Single<CompanyError>
    fun checkDomain(domain: String): Single<CompanyError>
}
