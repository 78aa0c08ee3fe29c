package app.settings.remote

import d7.a_2
import d7.c_2

/**
 * A single setting; its value is kept as a string, with settingType naming how it should be read.
 */
data class Setting(
    @a_2
    @c_2("create_date")
    val createDate: String,
    @a_2
    @c_2("setting_global")
    val settingGlobal: Boolean,
    @a_2
    @c_2("setting_group_id")
    val settingGroupId: Int,
    @a_2
    @c_2("setting_id")
    val settingId: Int,
    @a_2
    @c_2("setting_name")
    val settingName: String,
    @a_2
    @c_2("setting_parent_id")
    val settingParentId: Int,
    @a_2
    @c_2("setting_type")
    val settingType: String,
    @a_2
    @c_2("setting_value")
    val settingValue: String,
    @a_2
    @c_2("settings_users")
    val settingsUsers: SettingsUsers
) {
  override fun toString(): String {
    // Lists every constructor property by name, including the nested settingsUsers, which is
    // rendered through its own toString.
    return "Setting(createDate='$createDate', settingGlobal=$settingGlobal, settingGroupId=$settingGroupId, settingId=$settingId, settingName='$settingName', settingParentId=$settingParentId, settingType='$settingType', settingValue='$settingValue', settingsUsers=$settingsUsers)"
  }
}
