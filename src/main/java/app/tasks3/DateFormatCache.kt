/*
 * Holds two day-month date formats in the default locale, one with the year and one without. It
 * also holds a synchronized list that starts with the time of creation.
 */
package app.tasks3

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class DateFormatCache {

    private var fullDateFormat: SimpleDateFormat =
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    private var shortDateFormat: SimpleDateFormat =
            SimpleDateFormat("dd MMM", Locale.getDefault())

    private var recentDates = Collections.synchronizedCollection(mutableListOf(Date()))
}
