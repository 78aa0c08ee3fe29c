package extensions

import java.util.Calendar

/**
 * @param calendar the calendar to be compared to this calendar.
 * @return true if the supplied [calendar] is the same day with this calendar.
 */
fun Calendar.isSameDay(calendar: Calendar): Boolean {
    // Month, year and day of month are compared in each calendar's own fields, so calendars in
    // different time zones can differ for the same instant.
    val month = get(Calendar.MONTH)
    return (
            month == calendar.get(Calendar.MONTH) &&
                    get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH))
}

/**
 * Mutates this calendar in place and returns it for chaining; with Gregorian values this gives
 * 23:59:59.999.
 */
fun Calendar.setEndOfDay(): Calendar {
    set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
    return this
}

/**
 * Mutates this calendar in place; the result is 00:00:00.000 of the same day.
 */
fun Calendar.setStartOfDay(): Calendar {
    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
    return this
}
