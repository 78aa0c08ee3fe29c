/*
 * Mutable holder of flags describing a failed request, plus its error text, body and affected task
 * ids. It is open so other models can extend it. copyError moves state between instances, and
 * isAnyError folds the flags into one answer. Flags are independent, so several can be set at
 * once.
 */
package app.network2

import java.util.Arrays

open class ErrorModel {

    var isServerError: Boolean = false
    var isNetworkError: Boolean = false
    var isError: Boolean = false
    var errorText: String = ""
    var errorBody: String = ""
    /**
     * Nullable and starts as an empty array; toString prints null when it is cleared.
     */
    var taskIds: Array<Long>? = arrayOf()
    var isIncorrectAssigned: Boolean = false
    var isMaintenanceError: Boolean = false
    var isAuthError: Boolean = false
    var isAuthClean: Boolean = false
    var isNotFoundError: Boolean = false
    var isCompanyInformationError: Boolean = false
    var istBadGatewayError: Boolean = false
    var isInvalidError: Boolean = false
    var isInternalServerError: Boolean = false
    var isVersionError: Boolean = false

    /**
     * Overwrites only the fields assigned below with the values from from; taskIds, isAuthClean
     * and isInvalidError keep this instance's values.
     */
    fun copyError(from: ErrorModel) {
        isServerError = from.isServerError
        isNetworkError = from.isNetworkError
        isError = from.isError
        errorText = from.errorText
        isIncorrectAssigned = from.isIncorrectAssigned
        errorBody = from.errorBody
        isMaintenanceError = from.isMaintenanceError
        isAuthError = from.isAuthError
        isNotFoundError = from.isNotFoundError
        isCompanyInformationError = from.isCompanyInformationError
        isInternalServerError = from.isInternalServerError
        istBadGatewayError = from.istBadGatewayError
        isVersionError = from.isVersionError
    }

    /**
     * True when at least one listed flag is set. isAuthClean is not checked, so a model with only
     * that flag reports no error. Text fields don't count: errorText set with no flag gives false.
     */
    fun isAnyError(): Boolean {
        return isServerError ||
                isNetworkError ||
                isNotFoundError ||
                isAuthError ||
                isMaintenanceError ||
                istBadGatewayError ||
                isInvalidError ||
                isInternalServerError ||
                isError ||
                isCompanyInformationError ||
                isIncorrectAssigned ||
                isVersionError
    }

    /**
     * Each field goes on its own line; contentToString prints the task ids as items, for example
     * [1, 2].
     */
    override fun toString(): String {
        return "ErrorModel(isServerError=$isServerError, " +
                "\nisNetworkError=$isNetworkError, " +
                "\nisError=$isError, " +
                "\nerrorText='$errorText', " +
                "\nerrorBody='$errorBody', " +
                "\ntaskIds=${taskIds?.contentToString()}, " +
                "\nisIncorrectAssigned=$isIncorrectAssigned, " +
                "\nisMaintenanceError=$isMaintenanceError, " +
                "\nisAuthError=$isAuthError, " +
                "\nisAuthClean=$isAuthClean, " +
                "\nisNotFoundError=$isNotFoundError, " +
                "\nisCompanyInformationError=$isCompanyInformationError, " +
                "\nistBadGatewayError=$istBadGatewayError, " +
                "\nisInvalidError=$isInvalidError, " +
                "\nisInternalServerError=$isInternalServerError, " +
                "\nisVersionError=$isVersionError)"
    }

}
