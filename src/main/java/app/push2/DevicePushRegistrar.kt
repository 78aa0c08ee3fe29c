/*
 * Registers this device for push messages with the server and wraps the blocking request in a
 * Single. registerForPush installs a process-wide RxJava error handler and defers the work to
 * registerDevice, which runs on subscription. registerDevice checks the stored domain and
 * connectivity, builds the PushApi service for that domain, runs the request and stores the
 * returned device id.
 */
package app.push2

import android.content.Context
import app.api.PushApi
import app.di.repository.ApiCallHandler
import app.model.device.DevicePushRegistrationResponse
import app.prefs.AppPreferences
import app.push.DevicePushRegistrationRequest
import app.util3.isNetworkConnected
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.remote.ServiceError

class DevicePushRegistrar @Inject constructor(
    private val prefs: AppPreferences,
    private val ctx: Context,
    private val gatewayRepositories: ApiCallHandler
) {

    fun registerForPush(registrationRequest: DevicePushRegistrationRequest): Single<DevicePushRegistrationResponse> {
        // Replaces the global RxJava error handler on every call, so undeliverable errors anywhere
        // in the app are only printed.
        RxJavaPlugins.setErrorHandler(::logError)
        return Single.create {
            registerDevice(registrationRequest, it)
        }
    }

    private fun registerDevice(
        registrationRequest: DevicePushRegistrationRequest,
        emitter: SingleEmitter<DevicePushRegistrationResponse>
    ) {

        // The domain check comes first; each failed check emits an error carrying a string
        // resource and stops before any request is made.
        if (prefs.getDomainName().isEmpty()) {
            emitter.onError(ServiceError(stringRes = R.string.no_domain_name))
            return
        }

        if (!isNetworkConnected(ctx)) {
            emitter.onError(ServiceError(stringRes = R.string.no_internet_connection))
            return
        }

        val repository = gatewayRepositories.serviceGenerator.createService(PushApi::class.java, prefs.getDomainName())
        val response = gatewayRepositories.execute(
            repository.registerGcmDevice(registrationRequest),
            false
        )

        // The id is saved to preferences before onSuccess, so subscribers already see it stored.
        if (ServiceError.isSuccessCode(response.code)) {
            val registrationResponse = response.result as DevicePushRegistrationResponse
            prefs.deviceIdInt = registrationResponse.id
            emitter.onSuccess(registrationResponse)
        } else {
            // The error from the call handler is passed through unchanged.
            emitter.onError(response.serviceError)
        }
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }
}
