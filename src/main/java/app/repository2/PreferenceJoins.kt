package app.repository2

import app.form.model.User
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import dg.AppSettings

// The preference properties in the accessor forms the repositories here call.

internal fun AppPreferences.getAccessToken(): String = accessToken

internal fun AppPreferences.setAccessToken(token: String) { accessToken = token }

internal fun AppPreferences.setRefreshAccessToken(token: String) { refreshAccessToken = token }

internal fun AppPreferences.setClientId(id: String) { clientId = id }

internal fun AppPreferences.getDeviceIdInt(): Long = deviceIdInt

internal fun AppPreferences.saveDomainNameShort(domain: String) { domainNameShort = domain }

internal fun AppPreferences.getUserModel(): User = userModel

internal fun AppPreferences.saveUserModel(user: User) { userModel = user }

internal fun AppPreferences.getSettingsItem(): String = settingsItem

/** The geo settings as GeoSettingsMapper serializes them, kept with the other settings. */
internal fun AppPreferences.saveGeoSettings(json: String) = AppSettings.putString("geo_settings", json)

internal fun PermissionStore.setRequiredPermissionVersion(version: Int) { requiredPermissionVersion = version }

internal fun PermissionStore.getRequiredPermissionVersion(): Int = requiredPermissionVersion
