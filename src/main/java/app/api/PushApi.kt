/*
 * Registers the device for GCM push and returns a plain Retrofit Call, which the caller must
 * execute or enqueue itself.
 */
package app.api

import retrofit2.Call

import retrofit2.http.POST
import retrofit2.http.Body

import app.model.device.DevicePushRegistrationResponse
import app.push.DevicePushRegistrationRequest

interface PushApi {
    @POST("api/v1/push_device/gcm/")
    fun registerGcmDevice(@Body registrationRequest: DevicePushRegistrationRequest): Call<DevicePushRegistrationResponse>
}
