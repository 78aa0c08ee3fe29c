package app.forgotpassword

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState
import validation.EmailError

/*
 * What Moxy's annotation processor makes for this presenter, found by this name: the view state
 * that keeps ForgotPasswordView calls (AddToEndSingle, as the tree's ProfileViewDispatcher, which
 * holds it under the view's older method names) for the views to come.
 */

class `ForgotPasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ForgotPasswordViewState()
}

class ForgotPasswordViewState : TaskViewState<ForgotPasswordView>(), ForgotPasswordView {

    override fun showSuccess() = command("navigateBack") { it.showSuccess() }

    override fun showError(emailError: EmailError) = command("showEmailError") { it.showError(emailError) }

}
