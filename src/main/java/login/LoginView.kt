/*
 * Declares the login screen's callbacks for the main-screen transition and field validation
 * results.
 */
package login

import app.access.TaskView
import validation.EmailError
import validation.PasswordError

interface LoginView : TaskView {

    fun showMainScreen()

    fun showLoginResult(emailError: EmailError,
                        passwordError: PasswordError)
}
