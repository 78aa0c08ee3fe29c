/*
 * Maps the system info response to a model holding the server time and its settings. It also
 * converts settings lists to and from JSON text with the injected Gson.
 */
package mapper

import app.form.model.SettingsItemModel
import app.form.model.SystemInfoUserModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import aldalia.com.aldalia.data.model.entities.remote.SettingsItem
import aldalia.com.aldalia.data.model.entities.remote.SystemInfoUserResponse

class SystemInfoUserMapper(
        private val gson: Gson
) : Mapper<SystemInfoUserResponse, SystemInfoUserModel> {

    /**
     * A null settings list gives an empty list, and each item keeps only pk, category and version.
     */
    private fun mapSettings(data: List<SettingsItem>?): List<SettingsItemModel> = mutableListOf<SettingsItemModel>().also { settingsItemList ->
        data?.forEach { input ->
            input.let {
                settingsItemList.add(
                        SettingsItemModel(
                                pk = it.pk,
                                category = it.category,
                                version = it.version
                        )
                )
            }
        }
    }
    fun parseSettings(json: String): List<SettingsItem> {
        val listType = object : TypeToken<List<SettingsItem>>() {}.type
        // An empty string means no settings. Anything else is parsed by Gson, and malformed JSON
        // makes fromJson throw.
        return if (json.isEmpty()) emptyList() else gson.fromJson(json, listType)
    }

    fun serializeSettings(json: List<SettingsItem>?): String {
        // A null list becomes an empty string, which parseSettings reads back as an empty list.
        return json?.let { gson.toJson(it) } ?: ""
    }

    override fun transform(entity: SystemInfoUserResponse): SystemInfoUserModel {
        return SystemInfoUserModel(entity.serverTime, mapSettings(entity.settings))
    }
}
