/*
 * Checks a company name the user enters and routes on the result. submitDomainName records an
 * analytics event, runs the check with a loading state around it, and delivers the outcome on the
 * UI scheduler. A clean result sets the analytics tenant and sends the login route. A result with
 * a server description goes to ErrorHandler. Any other result becomes a field error on the view.
 * Stream failures are shown as messages.
 */
package app.domain

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.LoginRoute as LkRoute
import app.domain.check.DomainCheckUseCase
import app.form.model.CompanyError
import app.schedule.SchedulerProvider
import validation.CompanyNameError

class DomainNamePresenter(
    private val router: CommandSender,
    private val domainNameInteractor: DomainCheckUseCase,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler
) : BasePresenter<DomainNameView>() {

    fun submitDomainName(domainName: String) {
        AnalyticsManager.getInstance().track(AnalyticsEvent("company name entered"))
        // Each submit starts an independent check. Earlier checks are not cancelled, so
        // overlapping calls each toggle loading and each route their own result.
        domainNameInteractor.check(domainName)
            .doOnSubscribe { showLoading() }
            .observeOn(schedulers.ui())
            .doFinally { hideLoading() }
            .subscribe(
                { result -> handleDomainNameResult(domainName, result) },
                { error -> handleDomainNameError(error) }
            )
            .also { disposable -> addDisposable(disposable) }
    }

    private fun showLoading() {
        viewState.setLoading(true)
    }

    private fun hideLoading() {
        viewState.setLoading(false)
    }

    private fun handleDomainNameResult(domainName: String, result: CompanyError) {
        // Branch order matters: NONE_ERROR is tested first, so it wins whatever isAnyError returns
        // for it. The else branch is reached only when the type is not NONE_ERROR and isAnyError
        // is false.
        when {
            // Ошибки отсутствуют
            result.companyErrorType == CompanyNameError.NONE_ERROR -> {
                // The tenant is set to the submitted name before navigation, so later analytics
                // events carry it.
                AnalyticsManager.getInstance().setTenant(domainName)
                router.sendProperty(LkRoute)
            }

            // Есть ошибка, требующая отображения описания
            result.isAnyError() -> {
                errorHandler.showErrorDescription(result.errorBody) {
                    viewState.showError(it)
                }
            }

            // Ошибка названия компании
            else -> {
                viewState.showDomainNameError(result.companyErrorType)
            }
        }
    }

    private fun handleDomainNameError(error: Throwable) {
        // Failures of the check itself use showErrorMessage, while server-described errors above
        // use showErrorDescription with the result's errorBody.
        errorHandler.showErrorMessage(error) {
            viewState.showError(it)
        }
    }
}
