package app.settings.remote

import d7.a_2
import d7.c_2

/**
 * Remote setting row; every property defaults to zero or null, so absent JSON keys leave it in
 * that state.
 */
class SettingEntry {
  @a_2
  @c_2("id")
  var id: Int = 0

  @a_2
  @c_2("updated_at")
  var updatedAt: String? = null

  @a_2
  @c_2("setting_name")
  var settingName: String? = null

  @a_2
  @c_2("setting_value")
  var settingValue: String? = null
}
