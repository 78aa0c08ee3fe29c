package app.settings.remote

import d7.a_2
import d7.c_2

/**
 * One setting group carrying its title, description and the settings that belong to it.
 */
data class Result(
    @a_2
    @c_2("create_date")
    val createDate: String,
    @a_2
    @c_2("setting_group_desc")
    val settingGroupDesc: String,
    @a_2
    @c_2("setting_group_id")
    val settingGroupId: Int,
    @a_2
    @c_2("setting_group_title")
    val settingGroupTitle: String,
    @a_2
    @c_2("settings")
    val settings: List<Setting>
)
