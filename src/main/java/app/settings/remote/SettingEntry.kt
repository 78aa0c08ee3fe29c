/*
 * Gson model of one setting's name and value with its id and update time; id stays 0 and strings
 * stay null when keys are absent.
 */
package app.settings.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingEntry {
  @Expose
  @SerializedName("id")
  var id: Int = 0

  @Expose
  @SerializedName("updated_at")
  var updatedAt: String? = null

  @Expose
  @SerializedName("setting_name")
  var settingName: String? = null

  @Expose
  @SerializedName("setting_value")
  var settingValue: String? = null
}
