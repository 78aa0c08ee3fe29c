package data.upload

import app.prefs.AppPreferences

/** The device id as EventUploaderImpl reads it. */
internal val AppPreferences.deviceId: String?
    get() = getDeviceId()
