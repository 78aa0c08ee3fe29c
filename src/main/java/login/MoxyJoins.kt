package login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.OneExecutionStateStrategy
import presentation.viewstate.TaskViewState
import validation.EmailError
import validation.PasswordError

/*
 * What Moxy's annotation processor makes for this presenter, found by this name: the view state
 * that keeps LoginView calls for the views to come. The tree's AuthViewState holds it under the
 * view's older method names; the strategies are its own (the main screen and the field results
 * run once, the rest AddToEndSingle).
 */

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginViewState()
}

class LoginViewState : TaskViewState<LoginView>(), LoginView {

    override fun showMainScreen() = command("onAuth", OneExecutionStateStrategy::class.java) { it.showMainScreen() }

    override fun showLoginResult(emailError: EmailError, passwordError: PasswordError) =
        command("showErrors", OneExecutionStateStrategy::class.java) { it.showLoginResult(emailError, passwordError) }

}
