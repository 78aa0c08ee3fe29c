/*
 * Runs per-setting actions for the current user through UserDataSource and tells registered
 * no-argument listeners when a logout has finished. loadAllSettings reads the user's permission
 * ids on the io scheduler, passes each id to loadSettings, and completes once every resulting
 * Completable has completed.
 */
package app.navigation.screens

import app.tasks.UserDataSource
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsRepository(private val usersDataSource: UserDataSource) {
    private val listeners: MutableList<() -> Unit> = ArrayList()

    private fun notifyListeners() {
        for (listener in listeners)
            listener()
    }

    fun loadAllSettings(): Completable {
        return usersDataSource.getUserPermissionIds()
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { loadSettings(it) }
    }

    fun loadSettings(settingsType: Int): Completable {
        // Type 1 logs out and then notifies listeners on the main thread. Type 2 clears user data
        // without notifying anyone. Any other id completes at once.
        return when (settingsType) {
            1 -> {
                usersDataSource.logout()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { notifyListeners() }
            }
            2 -> {
                usersDataSource.clearUserData()
            }
            else -> {
                Completable.complete()
            }
        }
    }

    fun addListener(action: () -> Unit) {
        listeners.add(action)
    }

    /**
     * Function objects compare by identity, so only the same instance that was passed to
     * addListener is removed.
     */
    fun removeListener(action: () -> Unit) {
        listeners.remove(action)
    }

    fun getSettingsVersion(): Int {
        return usersDataSource.getUserId()
    }

    companion object
}
