/*
 * Drives the forgot-password screen. sendResetEmail runs the reset use case and sets loading on
 * the view while it runs. A result reports success or an email error, and a thrown error goes
 * through ErrorHandler to the view. A version-event listener, added on first attach and cleared on
 * destroy, hides progress.
 */
package app.forgotpassword

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.core.PasswordResetUseCase
import app.details.EventDispatcher2 as VersionEventDispatcher
import app.form.model.ForgotPasswordModel
import app.schedule.SchedulerProvider
import validation.EmailError
import javax.inject.Inject

class ForgotPasswordPresenter @Inject
constructor (private val forgotPasswordInteractor: PasswordResetUseCase,
             private val router: CommandSender,
             private val schedulers: SchedulerProvider,
             private val errorHandler: ErrorHandler,
             private val versionEvent: VersionEventDispatcher) : BasePresenter<ForgotPasswordView>() {

    override fun onFirstViewAttach() {
        versionEvent.addListener { view().hideProgress() }
    }

    fun sendResetEmail(email: String) {
        // doOnSubscribe sits before observeOn, so loading is shown on the subscribing thread.
        // doFinally comes after it, so loading is hidden on the UI scheduler after either outcome.
        val d = forgotPasswordInteractor.resetPassword(email)
                .doOnSubscribe { showLoading() }
                .observeOn(schedulers.ui())
                .doFinally { hideLoading() }
                .subscribe(
                        { handleForgotResult(it) },
                        { handleError(it) }
                )

        addDisposable(d)
    }

    private fun showLoading() {
        view().setLoading(true)
    }

    private fun hideLoading() {
        view().setLoading(false)
    }

    private fun handleForgotResult(it: ForgotPasswordModel) {
        // NONE_ERROR is the success case; any other value is shown as the email error.
        if (it.emailErrorType == EmailError.NONE_ERROR) {
            view().showError(it.userName)
            view().showSuccess()
        } else {
            view().showError(it.emailErrorType)
        }
    }

    private fun handleError(e: Throwable) {
        errorHandler.handleError(e) {
            view().showError(it)
        }
    }

    override fun onDestroy() {
        versionEvent.clear()
    }

    fun onDone() {
        view().showSuccess()
    }

    fun onEmailChanged(emailText: String) {
        // Any edit clears the shown error by passing NONE_ERROR; the text itself is not checked.
        view().showError(EmailError.NONE_ERROR)
    }


}
