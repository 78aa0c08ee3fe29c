/*
 * Declares the remote user calls: requestToken exchanges a TokenRequest for a TokenResponse. Five
 * read-only properties each give a Single for user info, settings, system info, permissions and
 * app version.
 */
package app.tasks

import io.reactivex.Single

import app.settings.remote.NewSettingsResponse
import app.settings.remote.SettingEntriesResponse

import aldalia.com.aldalia.data.model.entities.remote.GetUserInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.SystemInfoUserResponse
import aldalia.com.aldalia.data.model.entities.remote.TokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

interface UserApi {
    fun requestToken(tokenRequest: TokenRequest): Single<TokenResponse>
    val userInfo: Single<GetUserInfoResponse>
    val userSettings: Single<SettingEntriesResponse>
    val systemInfo: Single<SystemInfoUserResponse>
    val userPermissions: Single<PermissionResponse>
    val appVersion: Single<NewSettingsResponse>

}
