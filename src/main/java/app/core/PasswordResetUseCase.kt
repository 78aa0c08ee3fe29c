/*
 * Sends a password reset email on the IO scheduler only when the email passes validation;
 * otherwise it emits a ForgotPasswordModel holding the email and its error type, without any
 * network call.
 */
package app.core

import app.form.model.ForgotPasswordModel
import app.schedule.SchedulerProvider
import app.tasks.EmailApi
import io.reactivex.Single
import validation.EmailError
import validation.FieldValidator

open class PasswordResetUseCase(
    private val emailPasswordValidator: FieldValidator,
    private val schedulers: SchedulerProvider,
    private val domainDataSource: EmailApi
) {

    fun resetPassword(email: String): Single<ForgotPasswordModel> {

        val emailErrorType = emailPasswordValidator.validateEmail(email)

        return if (emailErrorType == EmailError.NONE_ERROR) {
            domainDataSource.sendEmail(email).subscribeOn(schedulers.io())

        } else {
            Single.fromCallable { ForgotPasswordModel(email, emailErrorType) }
        }

    }

}
