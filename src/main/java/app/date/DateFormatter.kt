/*
 * Converts between Date or Calendar values and the text patterns used for server timestamps,
 * stored dates and on-screen labels. It keeps one SimpleDateFormat per pattern as a field, and
 * each method goes through one or two of them. Methods that parse and then format read a string
 * with a server pattern and write it with a display pattern. When only the parser went through
 * withUtcTimeZone, the clock time moves between input and output. Builder methods start from
 * Calendar.getInstance(), so any field they do not set keeps the current moment's value.
 */
package app.date

import extensions.withUtcTimeZone
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
class DateFormatter {

    private val locale = Locale.ENGLISH

    /**
     * Formats passed through withUtcTimeZone read and write in the zone it sets. Their twins
     * without it use the JVM default time zone, so the same string parsed by each can give
     * different instants.
     */
    private val serverDateWithMlsUTC =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", locale).withUtcTimeZone()
    private val serverDateTimeUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).withUtcTimeZone()
    private val serverDateWithMls = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", locale)
    private val serverDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)

    private val serverDateShort = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
    private val serverDateShortUTC =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).withUtcTimeZone()

    /**
     * Uses the device locale, so month abbreviations follow the system language, unlike the
     * English patterns. getCreateTaskFormat hands out this same instance, so a caller that changes
     * it also changes formatCreateTaskDate.
     */
    private val createTaskFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val timeFormatEnglish = SimpleDateFormat("HH:mm:ss", locale)
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val timeFormatWithoutSeconds = SimpleDateFormat("HH:mm", Locale.US)
    private val timeFormatShortEnglish = SimpleDateFormat("HH:mm", locale)

    /**
     * Day comes first here, so input must look like dd-MM-yyyy with a literal T before the time.
     */
    private val epicDateTimeFormatUTCAlt =
        SimpleDateFormat("dd-MM-yyyy'T'HH:mm:ss",locale).withUtcTimeZone()

    private val shortDateTimeFormat = SimpleDateFormat("dd MMM HH:mm", locale)

    private val epicDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", locale)

    private val dottedDateTimeFormat = SimpleDateFormat("yyyy.MM.dd-HH:mm", locale)

    private val weekDayFormat = SimpleDateFormat("E-dd-MMM", Locale.getDefault())

    private val searchFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).withUtcTimeZone()

    private val isoDateTimeFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).withUtcTimeZone()

    /**
     * Reads only yyyy-MM-dd, so the calendar holds midnight in the default zone. Unreadable input
     * throws ParseException.
     */
    fun parseCalendar(dateString: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(dateString)
        return calendar
    }

    fun formatSearchDate(calendar: Calendar): String {
        return searchFormat.format(calendar.time)
    }

    fun formatDate(date: Date): String {
        return dateFormat.format(date)
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so 0 prints month 01. Time fields stay at the
     * current moment but never reach the yyyy-MM-dd output.
     */
    fun formatDateOf(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        return dateFormat.format(calendar.time)
    }

    fun formatTimeWithSeconds(hourOfDay: Int, minute: Int, seconds: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, seconds)
        }
        return timeFormatWithoutSeconds.format(calendar.time)
    }

    /**
     * Date and seconds keep the current moment's values; only HH:mm is printed.
     */
    fun formatShortTime(hourOfDay: Int, minute: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        return timeFormatWithoutSeconds.format(calendar.time)
    }

    fun formatShortTimeOf(date: Date): String {
        return timeFormatWithoutSeconds.format(date)
    }

    /**
     * Parses in the default zone, and the returned calendar is also in the default zone.
     */
    fun parseServerCalendar(dateString: String): Calendar {
        val date = serverDateShort.parse(dateString)
        return Calendar.getInstance().apply { timeInMillis = date.time }
    }

    /**
     * Returns (hour, minute) from an HH:mm:ss string and drops the seconds, so "14:30:45" gives
     * (14, 30).
     */
    fun parseTimeOfDay(timeString: String): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.time = timeFormat.parse(timeString)
        return calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
    }

    fun parseShortTimeOfDay(timeString: String): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        calendar.time = timeFormatShortEnglish.parse(timeString)
        return calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
    }

    fun formatTime(hourOfDay: Int, minute: Int): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        return timeFormat.format(calendar.time)
    }

    fun formatServerDate(date: Date): String {
        return serverDateShort.format(date)
    }

    fun currentHourMinute(): Pair<Int, Int> {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY) to calendar.get(Calendar.MINUTE)
    }

    /**
     * Seconds and milliseconds are not set, so they keep the current moment's values and appear in
     * the fractional part of the output.
     */
    fun formatServerDateWithMls(
        hourOfDay: Int,
        minute: Int,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ): String {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        return serverDateWithMls.format(calendar.time)
    }

    fun parseCalendarWithMls(dateString: String): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = serverDateWithMls.parse(dateString)
        return calendar
    }

    /**
     * Parses with the UTC-set short server pattern and prints in the default zone. The clock time
     * therefore moves by the device offset, and the year is dropped.
     */
    fun formatDateTimeFromServer(dateString: String): String {
        return shortDateTimeFormat.format(serverDateShortUTC.parse(dateString))
    }

    fun formatDateTimeFromUtc(dateTime: String): String {
        return shortDateTimeFormat.format(epicDateTimeFormatUTCAlt.parse(dateTime))
    }

    /**
     * Creates a new formatter on each call, and the output puts the time before the date.
     */
    fun formatTimeAndDate(dateTime: String): String {
        return SimpleDateFormat("HH:mm dd MMM", locale).format(epicDateTimeFormatUTCAlt.parse(dateTime))
    }

    fun formatDateTimeDotted(dateString: String): String {
        return dottedDateTimeFormat.format(serverDateWithMls.parse(dateString))
    }

    fun parseEpicDate(dateString: String): Date {
        return epicDateFormat.parse(dateString)
    }

    fun formatCreateTaskDate(date: String): String {
        return createTaskFormat.format(dateFormat.parse(date))
    }

    fun getCreateTaskFormat(): SimpleDateFormat {
        return createTaskFormat
    }

    /**
     * Default-zone reading; parseServerDateUTC below reads the same pattern through
     * withUtcTimeZone.
     */
    fun parseServerDate(dateString: String): Date = serverDateShort.parse(dateString)

    fun parseServerDateUTC(dateString: String): Date =
        serverDateShortUTC.parse(dateString)

    fun parseServerTimeMillis(dateString: String): Long {
        // An empty string yields 0 instead of throwing.
        if (dateString.isEmpty()) return 0
        // Falls back to the format without fractional seconds
        return try {
            // Any exception from this pattern sends the string to the plain one, and a failure
            // there propagates to the caller.
            serverDateWithMlsUTC.parse(dateString).time
        } catch (exception: Exception) {
            serverDateTimeUTC.parse(dateString).time
        }
    }

    fun getDayOfMonth(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * Before, and on another calendar day (year and day of year).
     */
    fun isBeforeDifferentDay(compareDate: Calendar, currentDate: Calendar): Boolean {
        // Earlier on the same day gives false, while 23:59 of one day against 00:01 of the next
        // gives true. The year check catches equal day-of-year numbers in different years.
        return compareDate.before(currentDate) && (compareDate.get(Calendar.YEAR) != currentDate.get(Calendar.YEAR) ||
            compareDate.get(Calendar.DAY_OF_YEAR) != currentDate.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * Like createCalendar, returns a new Calendar on each call, set to now in the default zone.
     */
    fun getCurrentCalendar(): Calendar = Calendar.getInstance()

    fun createCalendar(): Calendar = Calendar.getInstance()

    /**
     * Prints now through the UTC-set fractional pattern.
     */
    fun currentServerDateTimeWithMls(): String = serverDateWithMlsUTC.format(Date())

    fun currentServerDateUTC(): String = serverDateShortUTC.format(Date())

}
