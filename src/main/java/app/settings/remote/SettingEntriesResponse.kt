package app.settings.remote

import d7.a_2
import d7.c_2
import app.network2.ErrorModel

/**
 * Wraps a list of SettingEntry rows; result stays null when the key is missing.
 */
class SettingEntriesResponse : ErrorModel() {
  @a_2
  @c_2("result")
  var result: List<SettingEntry>? = null
}
