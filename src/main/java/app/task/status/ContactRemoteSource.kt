package app.task.status

/**
 * Reports whether the settings sync is running.
 */
interface ContactRemoteSource {

    fun getSettingsStatus(): Boolean
}
