/*
 * Carries login input, a user name and password, together with the email and password validation
 * results, as an ErrorModel.
 */
package app.form.model

import app.network2.ErrorModel
import validation.EmailError
import validation.PasswordError

class LoginUserModel (
        val userName: String,
        val password: String,
        val emailErrorType: EmailError,
        val passwordErrorType: PasswordError
) : ErrorModel(){
    /**
     * All four constructor fields decide equality; state inherited from ErrorModel is not
     * compared, so two models that differ only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUserModel) return false

        if (userName != other.userName) return false
        if (password != other.password) return false
        if (emailErrorType != other.emailErrorType) return false
        if (passwordErrorType != other.passwordErrorType) return false

        return true
    }

    /**
     * Folds the four field hashes as ((u*31+p)*31+e)*31+w.
     */
    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + emailErrorType.hashCode()
        result = 31 * result + passwordErrorType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginUserModel(userName=$userName, password=$password, emailErrorType=$emailErrorType, passwordErrorType=$passwordErrorType)"
    }
}
