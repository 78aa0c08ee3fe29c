/*
 * Receives the outcome of a push registration: the server response on success, or a ServiceError.
 */
package pushregistration

import app.model.device.DevicePushRegistrationResponse
import aldalia.com.aldalia.data.remote.ServiceError

/**
 * Callback for push registration
 */
interface RegisterCallback {
	
	fun onSuccess(response: DevicePushRegistrationResponse)
	
	fun onError(error: ServiceError)
}
