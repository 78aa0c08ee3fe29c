/*
 * Maps validation results for company name, email and password to error text on a TextInputLayout,
 * reading the strings from the given Context. Each show method picks a message for its enum case
 * and passes it to applyError. A null message means the field is valid and its error should be
 * cleared.
 */
package app.injection3

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import validation.CompanyNameError
import validation.EmailError
import validation.PasswordError
import aldalia.com.aldalia.R

class InputErrorHelper(private val context: Context) {

    /**
     * A null message clears the error and turns error mode off, so the layout stops showing the
     * error. Error mode is turned on before a message is set.
     */
    private fun applyError(textInputLayout: TextInputLayout, errorMsg: String?) {
        if (errorMsg == null) {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
        } else {
            textInputLayout.isErrorEnabled = true
            textInputLayout.error = errorMsg
        }
    }

    /**
     * Any CompanyNameError other than the two handled cases clears the error.
     */
    fun showCompanyError(inputLayoutEmail: TextInputLayout, companyError: CompanyNameError) {
        when (companyError) {
            CompanyNameError.IS_NOT_VALID -> applyError(inputLayoutEmail, context.getString(R.string.company_is_not_valid))
            CompanyNameError.IS_EMPTY -> applyError(inputLayoutEmail, context.getString(R.string.must_be_filled))
            else -> applyError(inputLayoutEmail, null)
        }
    }

    /**
     * Any EmailError other than IS_NOT_VALID and IS_EMPTY clears the error.
     */
    fun showEmailError(inputLayoutEmail: TextInputLayout, emailError: EmailError) {
        when (emailError) {
            EmailError.IS_NOT_VALID -> applyError(inputLayoutEmail, context.getString(R.string.email_is_not_valid))
            EmailError.IS_EMPTY -> applyError(inputLayoutEmail, context.getString(R.string.must_be_filled))
            else -> applyError(inputLayoutEmail, null)
        }
    }

    /**
     * Only NONE_ERROR clears the error, and IS_EMPTY has its own message.
     */
    fun showPasswordError(inputLayoutPassword: TextInputLayout, passwordError: PasswordError) {
        when (passwordError) {
            PasswordError.NONE_ERROR -> applyError(inputLayoutPassword, null)
            PasswordError.IS_EMPTY -> applyError(inputLayoutPassword, context.getString(R.string.password_must_not_be_empty))
            // Every other rule failure shows the same at_least_chars text. For example, both
            // TOO_LONG and FORBIDDEN_SYMBOLS show that message.
            PasswordError.AT_LEAST_LETTER,
            PasswordError.AT_LEAST_SPECIAL_SYMBOL,
            PasswordError.AT_LEAST_NUMBER,
            PasswordError.FORBIDDEN_SYMBOLS,
            PasswordError.TOO_LONG,
            PasswordError.AT_LEAST_CHARS,
            PasswordError.INVALID_CHARACTER ->
                applyError(
                        inputLayoutPassword,
                        context.getString(R.string.at_least_chars))
        }
    }
}
