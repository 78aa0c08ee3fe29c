/*
 * Keeps the user's permission response as one JSON string, plus a required permission version, in
 * a separate private SharedPreferences file. Saving replaces the file's contents and publishes
 * PERMISSIONS_CHANGED through the relay; reading returns null when nothing is stored or the JSON
 * cannot be parsed.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.model.NotificationType
import com.google.gson.Gson
import notification2.NotificationTypeRelay
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

@Suppress("SpellCheckingInspection")
class PermissionStore(
    private val mContext: Context, private val permissionNotifier: NotificationTypeRelay
) {
    private val gson: Gson

    private val prefs: SharedPreferences

    companion object{
        const val PERMISSION_PREFS_NAME = "Aldalia_user_permissions_preferences"
        private const val PERMISSION_KEY = "PERMISSION_KEY"
        private const val PREF_REQUIRED_PERMISSION_VERSION = "required_permission_version"
    }
    val permissions: PermissionResponse?
        get() {
            val s = prefs.getString(PERMISSION_KEY, null)
            return try {
                gson.fromJson(s, PermissionResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }

    fun savePermissions(value: PermissionResponse) {
        // The editor applies clear() before the put, so the required permission version is dropped
        // too and reads back as 0 afterwards.
        prefs.edit().clear().putString(
            PERMISSION_KEY, gson.toJson(value)
        ).apply()
        permissionNotifier.publish(NotificationType.PERMISSIONS_CHANGED)
    }

    fun clearPermissions(): Boolean {
        // Unlike the other writers this uses commit(), blocking until the file is written and
        // returning whether it succeeded.
        return prefs.edit().clear().commit()
    }

    var requiredPermissionVersion: Int
        get() = prefs.getInt(PREF_REQUIRED_PERMISSION_VERSION, 0)
        set(version) {
            prefs.edit().putInt(PREF_REQUIRED_PERMISSION_VERSION, version).apply()
        }

    init {
        gson = Gson()
        prefs = mContext.getSharedPreferences(PERMISSION_PREFS_NAME, Context.MODE_PRIVATE)
    }
}
