/*
 * Gson model of a reply listing setting entries; result stays empty when the key is absent.
 */
package app.settings.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.network2.ErrorModel

class SettingEntriesResponse : ErrorModel() {
  @Expose
  @SerializedName("result")
  var result: List<SettingEntry> = emptyList()
}
