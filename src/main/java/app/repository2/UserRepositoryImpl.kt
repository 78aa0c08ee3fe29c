/*
 * Requests login tokens and syncs account data. updateUser requests tokens and stores them, and
 * the user property then runs a fixed chain that saves permissions, compares setting versions,
 * stores schedules and main settings, and finally caches the profile. Most results land in
 * AppPreferences, PermissionStore or AppSettings, not in the returned models, which carry only
 * error state copied from the responses. The boolean queries re-read the stored main settings, so
 * they reflect what the last logout call saved.
 */
package app.repository2

import app.access.PermissionChecker
import dg.AppSettings
import app.form.model.LoginUserModel
import app.form.model.SystemInfoUserModel
import app.form.model.User
import mapper.GeoSettingsMapper
import mapper.SystemInfoUserMapper
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.settings.remote.NewSettingsResponse
import app.settings.remote.SettingEntriesResponse
import app.settings.remote.SettingEntry
import app.tasks.UserApi
import app.tasks.UserDataSource
import validation.EmailError
import validation.PasswordError
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.App
import aldalia.com.aldalia.data.model.entities.remote.GetUserInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.LoginCredentialsRequest
import aldalia.com.aldalia.data.model.entities.remote.RefreshTokenRequest
import aldalia.com.aldalia.data.model.entities.remote.SystemInfoUserResponse
import aldalia.com.aldalia.data.model.entities.remote.TokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse
import java.util.TimeZone

open class UserRepositoryImpl(
        private val usersRemoteDataSource: UserApi,
        private val systemInfoUserMapper: SystemInfoUserMapper,
        private val geoSettingsMapper: GeoSettingsMapper,
        private val userPermissionPreferences: PermissionStore,
        private val prefs: AppPreferences
) : UserDataSource {

    /**
     * Parses every stored JSON string into a SettingEntry again on each access, so the checks
     * below see whatever AppSettings currently holds.
     */
    private val settingItems: List<SettingEntry>
        get() {
            return AppSettings.getMainSettings().map { Gson().fromJson(it, SettingEntry::class.java) }
        }

    override fun logout(): Completable {
        // Fetches the user settings and stores them as main settings. The version is set to 2 only
        // after storing completes, and errors are printed and still passed on to the subscriber.
        return usersRemoteDataSource.userSettings.flatMapCompletable { storeMainSettings(it) }
            .doOnComplete { AppSettings.setRequiredMainSettingsVersion(2) }
            .doOnError { obj: Throwable -> obj.printStackTrace() }
    }

    /**
     * Runs in order: permissions are saved, changed setting categories are computed, schedules and
     * main settings are stored, and only then is user info fetched. The permission response and
     * the id list are not used by later steps, and any failing step ends the chain with its error.
     */
    override val user: Single<LoginUserModel>
        get() = getPermissions()
            .flatMap { getUserPermissionIds() }
            .flatMapCompletable { clearUserData() }
            .andThen(logout())
            .andThen(usersRemoteDataSource.userInfo)
            .map { userInfo ->
                if (userInfo.isAnyError()) {
                    // A response with an error skips caching the profile but still reaches the
                    // final map, which copies the error into the model.
                    return@map userInfo
                }
                val contactPhone = userInfo.phoneNumber
                val contactId = userInfo.pk
                val contactEmail = userInfo.email
                // The company name comes from the short domain saved earlier by
                // DomainRepositoryImpl, not from this response.
                val contactBusinessName = prefs.domainNameShort
                val profileInfo = userInfo.profileResponse
                // These fields are null when the response has no profile, and are stored as null.
                val contactPosition = profileInfo?.userPosition?.name
                val contactFirstName = profileInfo?.firstName
                val contactLastName = profileInfo?.lastName
                val contactAvatarUrl = profileInfo?.avatar
                val contactUserLink = profileInfo?.user
                prefs.saveUserModel(
                    User(
                        contactPhone,
                        contactId,
                        contactEmail,
                        contactBusinessName,
                        contactPosition,
                        contactFirstName,
                        contactLastName,
                        contactAvatarUrl,
                        contactUserLink
                    )
                )
                userInfo
            }
            .map { toUserModelFromUserInfo(it) }

    override fun clearUserData(): Completable {
        // Fetches the app version settings and stores the geo settings and schedules. It asks App
        // for GPS updates only when that completes, and errors are printed and passed on.
        return usersRemoteDataSource.appVersion
            .flatMapCompletable { storeSettingsItem(it) }
            .doOnComplete { App.instance.requestGpsUpdates() }
            .doOnError { obj: Throwable -> obj.printStackTrace() }
    }

    override fun getUserPermissionIds(): Single<List<Int>> {
        return usersRemoteDataSource.systemInfo
                .map { data ->
                    val systemInfoUserModel = systemInfoUserMapper.transform(data)
                    // The mapped model is used only for its server time.
                    getChangedCategories(data, systemInfoUserModel)
                }
    }

    override fun updateUser(userModel: LoginUserModel): Single<LoginUserModel> {
        // These values are written when updateUser is called, before the returned Single is
        // subscribed and whether or not the token request succeeds.
        val request: LoginCredentialsRequest = RefreshTokenRequest("")
        prefs.setClientSecret(request.clientSecret)
        prefs.setClientId(request.clientId)

        return usersRemoteDataSource.requestToken(toTokenRequest(userModel))
                .map { result ->
                    if (!result.isAnyError()) {
                        prefs.setAccessToken("Bearer " + result.accessToken)
                        prefs.setRefreshAccessToken(result.refreshToken)
                        prefs.saveGeoAccessToken(result.geotoken)
                    }
                    result
                }
                .map { toUserModelFromToken(it) }
    }

    /**
     * Saves the permissions, then sets the permission version to 1, which getUserRoleId reads
     * back.
     */
    override fun getPermissions(): Single<PermissionResponse> = usersRemoteDataSource.userPermissions
            .doOnSuccess { data -> userPermissionPreferences.savePermissions(data) }
            .doOnSuccess { userPermissionPreferences.setRequiredPermissionVersion(1) }

    /**
     * True only when the setting exists and its value is "true" in any letter case; a missing
     * setting or any other value gives false.
     */
    override fun isLoggedIn(): Boolean = settingItems
            .find { item -> item.settingName == "is_work_available_outside_of_working_time" }
            ?.settingValue?.toBoolean() ?: false

    /**
     * Follows the same rule as isLoggedIn, for the connected_users setting.
     */
    override fun isUserActive(): Boolean = settingItems
            .find { item -> item.settingName == "connected_users" }
            ?.settingValue?.toBoolean() ?: false

    /**
     * A missing setting gives null, which is not 1, so the result is false; a value that is not an
     * integer throws NumberFormatException.
     */
    override fun isTokenValid(): Boolean = settingItems
            .find { item -> item.settingName == "working_time_start_type" }
            ?.settingValue?.toInt() == 1

    override fun getUserDao(): User = prefs.getUserModel()

    override fun isEditAllowed(): Boolean = PermissionChecker(userPermissionPreferences).canViewUser()

    /**
     * Returns the main settings version that logout sets to 2.
     */
    override fun getUserId(): Int = AppSettings.getRequiredMainSettingsVersion()

    override fun getUserRoleId(): Int = userPermissionPreferences.getRequiredPermissionVersion()

    // Returns the categories whose server version is newer than the stored one
    private fun getChangedCategories(data: SystemInfoUserResponse, systemInfoUserModel: SystemInfoUserModel): List<Int> {
        val storedItems = systemInfoUserMapper.parseSettings(prefs.getSettingsItem())
        // A missing server time is stored as 0.
        val dayTime = systemInfoUserModel.serverTime ?: 0
        prefs.saveServerTime(dayTime)

        val changedIds: MutableList<Int> = mutableListOf()
        // Example: stored versions {1: 3} and server versions {1: 4, 2: 1} give [1, 2], because
        // category 2 has no stored entry and is compared against -1. Null server settings give an
        // empty list.
        data.settings?.forEach { settingsItem ->
            val versionStored = storedItems
                    .find { item -> item.category == settingsItem.category }
                    ?.version ?: -1
            if (settingsItem.version > versionStored) {
                changedIds.add(settingsItem.category)
            }
        }
        // The server list replaces the stored one after the comparison, so a repeat call with
        // unchanged versions returns an empty list.
        prefs.saveAllSettings(systemInfoUserMapper.serializeSettings(data.settings))
        return changedIds
    }

    private fun storeMainSettings(result: SettingEntriesResponse): Completable {

        val gson = Gson()
        // The work runs only on subscription. Each entry becomes one JSON string, and identical
        // strings collapse into one in the set.
        return Completable.fromAction {
            val serialized = mutableListOf<String>()
            result.result.forEach { serialized.add(gson.toJson(it)) }

            AppSettings.setMainSettings(serialized.toSet())
            AppSettings.applySendingData(result.result.toTypedArray())
        }
    }

    private fun storeSettingsItem(item: NewSettingsResponse): Completable {
        // Geo settings are saved as soon as this method runs, while the schedules are saved one
        // result at a time on subscription.
        prefs.saveGeoSettings(geoSettingsMapper.serializeSettings(item.result))
        return Observable.fromIterable(item.result)
            .doOnNext { setting ->
                AppSettings.saveSchedule(setting.settings.toTypedArray())
            }
            .ignoreElements()
    }

    private fun toTokenRequest(userModel: LoginUserModel): TokenRequest {
        val userName = userModel.userName
        val password = userModel.password
        // Uses the device's default time zone id, such as UTC.
        val timeZone = TimeZone.getDefault().id;

        val tokenRequest = TokenRequest(userName, password, timeZone)

        // The device id is set only when prefs has one; otherwise the request is sent without it.
        return prefs.getDeviceId()?.let { tokenRequest.apply { deviceId = it } } ?: tokenRequest
    }

    private fun toUserModelFromToken(tokenResponse: TokenResponse): LoginUserModel {
        // User name and password stay empty, and only the error state from the token response is
        // carried over.
        return LoginUserModel("", "", EmailError.NONE_ERROR, PasswordError.NONE_ERROR)
                .apply { copyError(tokenResponse) }
    }

    private fun toUserModelFromUserInfo(userInfoResponse: GetUserInfoResponse): LoginUserModel {
        // Like toUserModelFromToken, but the errors come from the user info response.
        return LoginUserModel("", "", EmailError.NONE_ERROR, PasswordError.NONE_ERROR)
                .apply { copyError(userInfoResponse) }
    }

}
