package app.api

import ud.b_2

import xd.o_2
import xd.a_2

import app.model.device.DevicePushRegistrationResponse
import app.push.DevicePushRegistrationRequest

/**
 * Registers this device's push token for delivery.
 */
interface PushApi {
    @o_2("api/v1/push_device/gcm/")
    fun registerGcmDevice(@a_2 registrationRequest: DevicePushRegistrationRequest): b_2<DevicePushRegistrationResponse>
}
