/*
 * Refreshes the access token using the stored refresh token and reacts to the outcome. On success,
 * the new tokens go into prefs, with the access token stored already prefixed by "Bearer ". On
 * failure, HTTP 426 fires the version event, and HTTP 401 wipes the database, preferences,
 * settings and permissions before dispatching logout. refresh() subscribes with empty handlers, so
 * callers learn the result only through prefs and the two events.
 */
package app.network2

import android.annotation.SuppressLint
import app.api.AuthApi
import app.details.EventDispatcher
import app.details.EventDispatcher2 as VersionEventDispatcher
import app.media.FileManager
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import dg.AppSettings
import io.reactivex.Single
import retrofit2.HttpException
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase
import aldalia.com.aldalia.data.model.entities.remote.RefreshTokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse

class AuthSessionManager(
    private val commonApi: AuthApi,
    private val prefs: AppPreferences,
    private val versionEvent: VersionEventDispatcher,
    private val logoutEvent: EventDispatcher,
    private val appRoomDataBase: AppRoomDataBase,
    private val sharedPreferencesStorage: AppPreferences,
    private val fileManager: FileManager,
    private val userPermissionPreferences: PermissionStore
) {

    private fun requestTokenRefresh(): Single<TokenResponse> =
        commonApi.refreshToken(
            RefreshTokenRequest(prefs.refreshAccessToken)
                .apply {
                    // The request carries refreshAccessToken as read when the refresh is
                    // requested.
                    grantType = "refresh_token"
                }
        )
            .singleOrError()
            .doOnSuccess { storeRefreshedTokens(it) }
            .doOnError { handleRefreshError(it) }

    private fun storeRefreshedTokens(response: TokenResponse?) {
        response?.run {
            // Storing the prefix lets TokenAuthenticator compare the saved value directly with the
            // Authorization header.
            prefs.accessToken = "Bearer $accessToken"
            prefs.refreshAccessToken = refreshToken
        }
    }

    // 426: the app version is outdated; 401: the session is over, so local data is wiped and the user logged out
    private fun handleRefreshError(e: Throwable) {
        when {
            // Any other error, including non-HTTP ones, changes nothing.
            e is HttpException && e.code() == 426 -> versionEvent.notifyListeners()
            e is HttpException && e.code() == 401 -> {
                appRoomDataBase.clearAllTables()
                sharedPreferencesStorage.clear()
                AppSettings.clearAll()
                userPermissionPreferences.clearPermissions()
                logoutEvent.dispatchEvent()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun refresh() {
        // The side effects already run in doOnSuccess and doOnError; the empty error handler keeps
        // the failure from reaching RxJava's global error handler.
        requestTokenRefresh()
            .subscribe({ }, { })
    }

}
