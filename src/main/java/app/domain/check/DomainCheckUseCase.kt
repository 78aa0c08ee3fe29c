/*
 * Validates a domain name locally and asks the data source to check it only when validation
 * reports no error. That server call is subscribed on the io scheduler. A failed validation
 * becomes a result carrying that error, so callers handle both cases through one Single.
 */
package app.domain.check

import app.tasks.EmailApi as DomainDataSource
import app.form.model.CompanyError as DomainCheckResult
import io.reactivex.Single
import app.schedule.SchedulerProvider as SchedulersProvider
import validation.FieldValidator as EmailPasswordValidator
import validation.CompanyNameError as ValidationErrorType

class DomainCheckUseCase(
    private val emailPasswordValidator: EmailPasswordValidator,
    private val schedulers: SchedulersProvider,
    private val domainDataSource: DomainDataSource
) {
    fun check(domain: String): Single<DomainCheckResult> {
        val errorType = emailPasswordValidator.validateCompanyName(domain)
        return if (errorType == ValidationErrorType.NONE_ERROR) {
            domainDataSource.checkDomain(domain).subscribeOn(schedulers.io())
        } else {
            // An invalid domain is reported as a result instead of asking the server
            Single.fromCallable { DomainCheckResult(domain, errorType) }
        }
    }
}
