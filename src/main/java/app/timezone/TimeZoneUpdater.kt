package app.timezone

/**
 * Pushes the device's time zone to the server; the completion carries no result value.
 */
interface TimeZoneUpdater {

    fun updateTimeZone(timeZone: String): m8.b_2

}
