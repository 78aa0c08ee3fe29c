package pushregistration

import app.di4.DataSourceRepository
import app.model.PushProvider
import app.model.device.DevicePushRegistrationResponse
import app.push.DevicePushRegistrationRequest
import app.tasks4.BaseUseCase
import aldalia.com.aldalia.data.remote.ServiceError

/**
 * ### Register push to the server UseCase
 */
class RegisterPushUseCase(private val dataSource: DataSourceRepository,
                          private val compositeDisposable: p8.b_2) : BaseUseCase() {
	
	class RegisterObserver(private val callBack: RegisterCallback) : h9.a_2<DevicePushRegistrationResponse>() {
		/**
		 * Errors that are not ServiceError are dropped here, so the callback receives neither
		 * onSuccess nor onError for them.
		 */
		override fun a(e: Throwable) {
			if (e is ServiceError) {
				callBack.onError(e)
			}
		}
		
		override fun onSuccess(response: DevicePushRegistrationResponse) {
			callBack.onSuccess(response)
		}
	}
	
	fun register(registrationId: String, callBack: RegisterCallback) {
		val request = DevicePushRegistrationRequest(
				registrationId = registrationId,
				provider = PushProvider.FCM.name)
		
		val observer = RegisterObserver(callBack)
		
		// Once the composite is disposed, register does nothing and the callback is never invoked.
		if (!compositeDisposable.isDisposed) {
			// Adding to the composite ties the request to its lifetime; disposing it cancels an
			// in-flight registration.
			compositeDisposable.c(dataSource.registerDevice(request)
					.D(k9.a_2.c())
					.x(o8.a_2.a())
					.E(observer))
		}
	}
}
