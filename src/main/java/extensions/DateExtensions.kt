/*
 * Copies a Date into a Calendar in the default time zone and returns a new Date, leaving the
 * receiver unchanged. endOfDay gives 23:59:59.999 of the same local day, and startOfDay gives
 * 00:00:00.000.
 */
package extensions

import java.util.Calendar
import java.util.Date

fun Date.endOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.setEndOfDay()
    return calendar.time
}

fun Date.startOfDay(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.setStartOfDay()
    return calendar.time
}

fun Date.toCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}
