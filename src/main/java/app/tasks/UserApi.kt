package app.tasks

import io.reactivex.Single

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
    fun getTokenRequest(tokenRequest: TokenRequest): Single<TokenResponse>
    fun getUserInfo(): Single<GetUserInfoResponse>
    fun getUserSettings(): Single<SettingEntriesResponse>
    fun getSystemInfo(): Single<SystemInfoUserResponse>
    /**
     * Same response type as UserDataSource.getPermissions.
     */
    fun getUserPermissionList(): Single<PermissionResponse>
    /**
     * Uses the settings response type, not a user one.
     */
    fun getAppVersion(): Single<NewSettingsResponse>

}
