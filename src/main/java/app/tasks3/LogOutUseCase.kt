/*
 * Logs the user out by waiting for the task source's loaded signal and pausing 750 ms. Only if
 * that signal is true does it wipe the Room tables, shared preferences, app settings and stored
 * permissions. The Boolean passes through unchanged, so a subscriber can tell whether the wipe
 * ran.
 */
package app.tasks3

import app.date.DateFormatter
import app.media.FileManager
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import io.reactivex.Single
import dg.AppSettings
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase
import java.util.concurrent.TimeUnit

class LogOutUseCase(
    private val tasksDataSource: TaskLocalDataSource,
    private val appRoomDataBase: AppRoomDataBase,
    private val sharedPreferencesStorage: AppPreferences,
    private val fileManager: FileManager,
    private val currentTaskDataSource: TaskDataSource,
    private val dateFormatter: DateFormatter,
    private val userPermissionPreferences: PermissionStore,
) {
    // Utilities
    private fun clearAllUserData() {
        // This runs on the computation scheduler that delay uses by default, which keeps Room's
        // clearAllTables off the main thread, where Room rejects it.
        appRoomDataBase.clearAllTables()
        sharedPreferencesStorage.clear3()
        AppSettings.clearAll()
        userPermissionPreferences.clearPermissions()
    }

    // Clears local data once the logout succeeded
    private fun clearDataOnLogout(data: Boolean): Boolean {
        // A false value skips every clear and is still returned to the caller.
        if (data) clearAllUserData()
        return data
    }

    // Pipeline functions
    fun logOut(): Single<Boolean> =
        tasksDataSource.observeTasksLoaded()
            .delay(750, TimeUnit.MILLISECONDS)
            .map(::clearDataOnLogout)
}
