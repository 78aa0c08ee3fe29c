package app.settings.remote

import d7.a_2
import d7.c_2
import app.network2.ErrorModel

/**
 * Settings grouped by setting group, with a success flag alongside the fields inherited from
 * ErrorModel.
 */
data class NewSettingsResponse(
    @a_2
    @c_2("result")
    val result: List<Result>,
    @a_2
    @c_2("success")
    val success: Boolean
) : ErrorModel()
