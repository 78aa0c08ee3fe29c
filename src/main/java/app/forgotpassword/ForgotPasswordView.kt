/*
 * Screen contract for showing reset success or an email error.
 */
package app.forgotpassword

import app.access.TaskView
import validation.EmailError

interface ForgotPasswordView : TaskView {
    fun showSuccess()
    fun showError(emailError: EmailError)
}
