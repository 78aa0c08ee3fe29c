/*
 * Serializes setting groups to a JSON string with the injected Gson; a null list gives an empty
 * string, and serializeSettings makes the same call.
 */
package mapper

import app.settings.remote.SettingGroup
import com.google.gson.Gson

class GeoSettingsMapper(
    private val gson: Gson
) {
    fun toJson(json: List<SettingGroup>?): String = json?.let { gson.toJson(it) } ?: ""

    /** The form UserRepositoryImpl calls. */
    fun serializeSettings(json: List<SettingGroup>?): String = toJson(json)
}
