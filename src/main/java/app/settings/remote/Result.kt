/*
 * Gson model of one setting group: its id, title, description and creation date as sent by the
 * server, plus the settings that belong to it.
 */
package app.settings.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Result(
    @Expose
    @SerializedName("create_date")
    val createDate: String,
    @Expose
    @SerializedName("setting_group_desc")
    val settingGroupDesc: String,
    @Expose
    @SerializedName("setting_group_id")
    val settingGroupId: Int,
    @Expose
    @SerializedName("setting_group_title")
    val settingGroupTitle: String,
    @Expose
    @SerializedName("settings")
    val settings: List<Setting>
)
