/*
 * Holds an optional server time and an optional list of settings entries, compared by value.
 */
package app.form.model

class SystemInfoUserModel(val serverTime: Int? = null, private val settings: List<SettingsItemModel>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemInfoUserModel) return false

        if (serverTime != other.serverTime) return false
        // List equality compares entries in order using SettingsItemModel.equals, so the same
        // items in a different order are unequal. hashCode likewise counts a null field as 0.
        if (settings != other.settings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serverTime?.hashCode() ?: 0
        result = 31 * result + (settings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SystemInfoUserModel(serverTime=$serverTime, settings=$settings)"
    }
}
