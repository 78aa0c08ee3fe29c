package app.tasks

import m8.u_2

import app.settings.remote.NewSettingsResponse
import app.settings.remote.SettingEntriesResponse

import aldalia.com.aldalia.data.model.entities.remote.GetUserInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.SystemInfoUserResponse
import aldalia.com.aldalia.data.model.entities.remote.TokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

/**
 * Remote account and settings calls, each returning a single result.
 */
interface UserApi {
    /**
     * Exchanges a TokenRequest for a TokenResponse.
     */
    fun getTokenRequest(tokenRequest: TokenRequest): u_2<TokenResponse>
    fun getUserInfo(): u_2<GetUserInfoResponse>
    fun getUserSettings(): u_2<SettingEntriesResponse>
    fun getSystemInfo(): u_2<SystemInfoUserResponse>
    /**
     * Same response type as UserDataSource.getPermissions.
     */
    fun getUserPermissionList(): u_2<PermissionResponse>
    /**
     * Uses the settings response type, not a user one.
     */
    fun getAppVersion(): u_2<NewSettingsResponse>

}
