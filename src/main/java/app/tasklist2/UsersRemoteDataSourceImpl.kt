package app.tasklist2

import app.api.AldaliaApi
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.settings.remote.NewSettingsResponse
import app.settings.remote.SettingEntriesResponse
import app.tasks.UserApi
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.GetUserInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.SystemInfoUserResponse
import aldalia.com.aldalia.data.model.entities.remote.TokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

/**
 * Account and settings calls on the domain read from preferences at each call; error bodies and
 * transport failures come back as the response model with its error fields set.
 */
class UsersRemoteDataSourceImpl(
    private val gateway: ApiCallHandler,
    private val prefs: AppPreferences,
    private val responseHelper: ErrorResponseMapper
) : UserApi {

    private val api: AldaliaApi
        get() = gateway.serviceGenerator.createService(AldaliaApi::class.java, prefs.getDomainName())

    override fun requestToken(tokenRequest: TokenRequest): Single<TokenResponse> =
        api.requestToken(tokenRequest)
            .map<TokenResponse> { responseHelper.resolveResponse(it, TokenResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, TokenResponse::class.java) }

    override val userInfo: Single<GetUserInfoResponse>
        get() = api.getUserInfo()
            .map<GetUserInfoResponse> { responseHelper.resolveResponse(it, GetUserInfoResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, GetUserInfoResponse::class.java) }

    override val userSettings: Single<SettingEntriesResponse>
        get() = api.getMainSettings()
            .map<SettingEntriesResponse> { responseHelper.resolveResponse(it, SettingEntriesResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, SettingEntriesResponse::class.java) }

    override val systemInfo: Single<SystemInfoUserResponse>
        get() = api.getSystemInfo()
            .map<SystemInfoUserResponse> { responseHelper.resolveResponse(it, SystemInfoUserResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, SystemInfoUserResponse::class.java) }

    override val userPermissions: Single<PermissionResponse>
        get() = api.getPermissions().map { it.body() ?: PermissionResponse() }

    override val appVersion: Single<NewSettingsResponse>
        get() = api.getGeoSettings()
            .map<NewSettingsResponse> { responseHelper.resolveResponse(it, NewSettingsResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, NewSettingsResponse::class.java) }
}
