/*
 * Checks email, company name and password text and returns an error enum for each, testing the
 * empty case first.
 */
package validation

import java.util.regex.Pattern

class FieldValidator {

    fun validateEmail(email: String): EmailError {
        val matcher = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,10}")
                .matcher(email)

        return when {
            email.isEmpty() -> EmailError.IS_EMPTY
            !matcher.matches() -> EmailError.IS_NOT_VALID
            else -> EmailError.NONE_ERROR
        }
    }

    fun validateCompanyName(companyName: String): CompanyNameError = when {
        companyName.isEmpty() -> CompanyNameError.IS_EMPTY
        // A name made only of whitespace, such as "  ", counts as invalid rather than empty.
        companyName.trim().isEmpty() -> CompanyNameError.IS_NOT_VALID
        else -> CompanyNameError.NONE_ERROR
    }

    /**
     * Of the PasswordError values, this checks only for an empty password and for a space
     * character.
     */
    fun validatePassword(passwordText: String) : PasswordError = when {
        passwordText.isEmpty() -> PasswordError.IS_EMPTY
        passwordText.contains(" ") -> PasswordError.INVALID_CHARACTER
        else -> PasswordError.NONE_ERROR
    }
}
