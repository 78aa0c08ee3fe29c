/*
 * The login screen. It injects a LoginPresenter and an InputErrorHelper from the app's login
 * component and forwards user input to the presenter. The login button sends the typed email and
 * password to onLoginClicked. Every edit in either field calls loginOffline with both current
 * values. The presenter answers through showLoginResult, which sets error states on both input
 * layouts, or through showMainScreen, which starts MainActivity and finishes the current activity
 * so back does not return here.
 */
package app.login.di

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import app.injection3.BaseFragment
import app.injection3.InputErrorHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import login.LoginPresenter
import login.LoginView
import validation.EmailError
import validation.PasswordError
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity

class LoginFragment : BaseFragment(), View.OnClickListener,
    LoginView {

    @Inject
    lateinit var loginPresenter: LoginPresenter
    @Inject
    lateinit var emailPasswordErrorSetter : InputErrorHelper

    val presenter: LoginPresenter
        get() = loginPresenter
    override val layoutRes: Int = R.layout.fragment_login

    override fun showMainScreen() {
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Both fields are updated on every call, so passing the no-error values clears any earlier
     * message.
     */
    override fun showLoginResult(emailErrorType: EmailError, passwordErrorType: PasswordError) {
        emailPasswordErrorSetter.showEmailError(inputLoginEmailValidation, emailErrorType)
        emailPasswordErrorSetter.showPasswordError(textInputLayoutPasswordValidation, passwordErrorType)
    }

    /**
     * Injection runs before super.onCreate, so both injected fields are set before any base
     * lifecycle code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        App.instance.loginComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The component is released before the base teardown, so the next LoginFragment gets a new
     * one.
     */
    override fun onDestroy() {
        App.instance.clearLoginComponent()
        super.onDestroy()
    }

    /**
     * Clicks are matched by view id; a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            buttonLogin.id -> {
                val email = inputLoginEmail.text.toString()
                val password = inputLoginPassword.text.toString()
                loginPresenter.onLoginClicked(email, password)
            }
            textViewNextScreen.id -> loginPresenter.openNextScreen()
            imageViewBack.id -> loginPresenter.goBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonLogin.setOnClickListener(this)
        textViewNextScreen.setOnClickListener(this)
        inputLoginEmail.addTextChangedListener(textWatcher)
        inputLoginPassword.addTextChangedListener(textWatcher)
        // The watchers are already attached, so these resets can reach loginOffline with empty
        // values.
        inputLoginEmail.setText("")
        inputLoginPassword.setText("")
        inputLoginEmail.clearFocus()
        inputLoginPassword.clearFocus()
        imageViewBack.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * It ignores the changed text `s` and reads both fields, so an edit in one field re-checks the
     * full email and password pair.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            loginPresenter.loginOffline(inputLoginEmail.text.toString(), inputLoginPassword.text.toString())
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

}
