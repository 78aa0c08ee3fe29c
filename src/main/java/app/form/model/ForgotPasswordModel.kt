/*
 * Carries a user name and its email validation result as an ErrorModel with value equality.
 */
package app.form.model

import app.network2.ErrorModel
import validation.EmailError

class ForgotPasswordModel(
        val userName: String,
        val emailErrorType: EmailError
) : ErrorModel() {
    /**
     * Only userName and emailErrorType are compared, and anything inherited from ErrorModel is
     * ignored; hashCode uses the same two fields, so equal models hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForgotPasswordModel) return false

        if (userName != other.userName) return false
        if (emailErrorType != other.emailErrorType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userName.hashCode()
        result = 31 * result + emailErrorType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForgotPasswordModel(userName=$userName, emailErrorType=$emailErrorType)"
    }
}
