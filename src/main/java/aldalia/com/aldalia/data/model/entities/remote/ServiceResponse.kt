/*
 * Wraps the outcome of a remote call: a typed result, an optional error model, a service error and
 * a status flag that starts true. All fields are mutable, so callers can fill them in after
 * construction.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import aldalia.com.aldalia.data.remote.ServiceError

/**
 * code starts at -1 until a caller assigns one.
 */
data class ServiceResponse<T> (
        var errorModel: ErrorModel? = null,
        var serviceError: ServiceError = ServiceError(),
        var status: Boolean = true,
        var code:Int = -1,
        var result: T? = null
) {
    // serviceError and code are left out of the text form
    override fun toString(): String {
        return "ServiceResponse(errorModel=$errorModel, status=$status, result=$result)"
    }
}
