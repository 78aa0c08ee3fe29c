/*
 * Sends the device's push registration id to the server through
 * DataSourceRepository.registerDevice, tagged with the FCM provider name. The request runs on the
 * IO scheduler, and RegisterObserver delivers the result on the Android main thread to the
 * caller's RegisterCallback. Each subscription is added to the injected CompositeDisposable. Once
 * that is disposed, register sends nothing and the callback is never called.
 */
package pushregistration

import app.di4.DataSourceRepository
import app.model.PushProvider
import app.model.device.DevicePushRegistrationResponse
import app.push.DevicePushRegistrationRequest
import app.tasks4.BaseUseCase
import aldalia.com.aldalia.data.remote.ServiceError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * ### Register push to the server UseCase
 */
class RegisterPushUseCase @Inject constructor(private val dataSource: DataSourceRepository,
                          private val compositeDisposable: CompositeDisposable) : BaseUseCase() {
	
	class RegisterObserver(private val callBack: RegisterCallback) : DisposableSingleObserver<DevicePushRegistrationResponse>() {
		override fun onError(e: Throwable) {
			// Errors that are not a ServiceError are dropped, so the callback hears nothing for
			// them.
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
				cloudMessageType = PushProvider.FCM.name)
		
		val observer = RegisterObserver(callBack)
		
		if (!compositeDisposable.isDisposed) {
			compositeDisposable.add(dataSource.registerDevice(request)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(observer))
		}
	}
}
