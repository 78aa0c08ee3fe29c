/*
 * Gson model of one setting inside a group: its ids, name, type and value (both as strings),
 * parent and group ids, a global flag, and the SettingsUsers object attached to it.
 */
package app.settings.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Setting(
    @Expose
    @SerializedName("create_date")
    val createDate: String,
    @Expose
    @SerializedName("setting_global")
    val settingGlobal: Boolean,
    @Expose
    @SerializedName("setting_group_id")
    val settingGroupId: Int,
    @Expose
    @SerializedName("setting_id")
    val settingId: Int,
    @Expose
    @SerializedName("setting_name")
    val settingName: String,
    @Expose
    @SerializedName("setting_parent_id")
    val settingParentId: Int,
    @Expose
    @SerializedName("setting_type")
    val settingType: String,
    @Expose
    @SerializedName("setting_value")
    val settingValue: String,
    @Expose
    @SerializedName("settings_users")
    val settingsUsers: SettingsUsers
) {
  /**
   * Wraps string fields in single quotes, unlike the data-class default, so empty or space-padded
   * values stay visible in the output.
   */
  override fun toString(): String {
    return "Setting(createDate='$createDate', settingGlobal=$settingGlobal, settingGroupId=$settingGroupId, settingId=$settingId, settingName='$settingName', settingParentId=$settingParentId, settingType='$settingType', settingValue='$settingValue', settingsUsers=$settingsUsers)"
  }
}
