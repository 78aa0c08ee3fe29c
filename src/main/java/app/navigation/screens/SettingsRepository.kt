package app.navigation.screens

import app.tasks.UserDataSource
import m8.b_2

/**
 * Listeners run in the order they were added, and only after a logout completes.
 */
class SettingsRepository(private val usersDataSource: UserDataSource) {
    private val listeners: MutableList<() -> Unit> = ArrayList()

    private fun notifyListeners() {
        for (listener in listeners)
            listener()
    }

    fun loadAllSettings(): b_2 {
        return usersDataSource.getUserPermissionIds()
            .D(k9.a_2.c())
            .H()
            .H { it }
            .F { loadSettings(it) }
    }

    /**
     * Type 1 logs out and then notifies listeners, type 2 clears user data, and any other value
     * returns b_2.g() without touching the data source.
     */
    fun loadSettings(settingsType: Int): b_2 {
        return when (settingsType) {
            1 -> {
                usersDataSource.logout()
                    .s(o8.a_2.a())
                    .i { notifyListeners() }
            }
            2 -> {
                usersDataSource.clearUserData()
            }
            else -> {
                b_2.g()
            }
        }
    }

    fun addListener(action: () -> Unit) {
        listeners.add(action)
    }

    fun removeListener(action: () -> Unit) {
        listeners.remove(action)
    }

    fun getSettingsVersion(): Int {
        return usersDataSource.getUserId()
    }

    companion object
}
