package app.tasks

import m8.u_2

import app.form.model.CompanyError
import app.form.model.ForgotPasswordModel

/**
 * Email and domain checks made before login or recovery.
 */
interface EmailApi {
    fun sendEmail(emailText: String): u_2<ForgotPasswordModel>
    /**
     * Both lookups return CompanyError, so a failed check is carried in the value.
     */
    fun getCompanyEmailInfo(email: String): u_2<CompanyError>
    fun checkDomain(domain: String): u_2<CompanyError>
}
