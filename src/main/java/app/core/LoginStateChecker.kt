/*
 * Logged in means the stored refresh token is non-null and non-empty.
 */
package app.core

import app.prefs.AppPreferences

class LoginStateChecker(
    private val preferencesStorage: AppPreferences
) {
    val isLoggedIn: Boolean
        get() = !preferencesStorage.refreshAccessToken.isNullOrEmpty()
}
