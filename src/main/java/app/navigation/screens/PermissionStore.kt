/*
 * Loads permissions from UserDataSource on an I/O thread, delivers them on the main thread, and on
 * success signals the registered no-argument listeners.
 */
package app.navigation.screens

import app.tasks.UserDataSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse

class PermissionStore @Inject constructor(
    private val usersDataSource: UserDataSource
) {
    private val listeners = mutableListOf<() -> Unit>()

    companion object {
    }

    fun loadPermissions(): Single<PermissionResponse> {
        // The !! throws at call time, before any subscription, if getPermissions() returns null.
        return usersDataSource.getPermissions()!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { permissions ->
                notifyPermissionsChanged(permissions)
            }
    }

    /**
     * Listeners get only a signal; the loaded permissions are not passed on, so they must read
     * what they need themselves.
     */
    private fun notifyPermissionsChanged(permissions: PermissionResponse) {
        listeners.forEach { it.invoke() }
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    fun getUsersCount(): Int {
        return usersDataSource.getUserRoleId()
    }
}
