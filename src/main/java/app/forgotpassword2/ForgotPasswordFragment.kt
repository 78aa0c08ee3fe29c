/*
 * Backs the forgot-password screen. Dependencies come from an app-wide component that lives
 * exactly as long as this fragment. Button clicks and email edits are forwarded to
 * ForgotPasswordPresenter. The presenter answers through showSuccess, which pops the back stack,
 * or through showError, which passes the EmailError to InputErrorHelper for the email input
 * layout.
 */
package app.forgotpassword2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.forgotpassword.ForgotPasswordPresenter
import app.forgotpassword.ForgotPasswordView
import app.injection3.BaseFragment
import app.injection3.InputErrorHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import validation.EmailError
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class ForgotPasswordFragment : BaseFragment(), ForgotPasswordView {

    @Inject
    lateinit var forgotPasswordPresenter : ForgotPasswordPresenter
    @Inject
    lateinit var emailPasswordErrorSetter: InputErrorHelper
    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    private val layoutId = R.layout.fragment_forgot_password
    override val layoutRes: Int = layoutId
    /**
     * Returns the separately injected presenter field, not the forgotPasswordPresenter instance
     * that the click and text handlers call.
     */
    fun getActivePresenter(): ForgotPasswordPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and fills every lateinit field; reading one before this
        // point throws UninitializedPropertyAccessException.
        App.instance.forgotPasswordComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearForgotPasswordComponent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        send.setOnClickListener(this::onSendClick)
        back.setOnClickListener(this::onBackClick)
        email.addTextChangedListener(textWatcher)
    }

    private fun onSendClick(view: View?) {
        forgotPasswordPresenter.sendResetEmail(email.text.toString())
    }

    private fun onBackClick(view: View?) {
        forgotPasswordPresenter.onDone()
    }

    override fun showSuccess() {
        fragmentManager?.popBackStack()
    }

    override fun showError(emailError: EmailError) {
        emailPasswordErrorSetter.showEmailError(inputLoginEmailValidation, emailError)
    }

    /**
     * Property initializers run at construction, so this watcher exists by the time onViewCreated
     * registers it. Only onTextChanged acts, and it sends the field's full current text on every
     * edit.
     */
    private val textWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            forgotPasswordPresenter.onEmailChanged(email.text.toString())
        }
    }
}
