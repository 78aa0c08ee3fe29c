/*
 * Formats the current moment as text, checks whether strings parse as dates or times, and builds
 * Calendar copies keyed by day of month. Each method makes its own SimpleDateFormat or Calendar in
 * the default locale, so no instance is shared between calls.
 */
package app.util3

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    fun getCurrentDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date(System.currentTimeMillis()))
    }

    fun getCurrentDateTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * The array length is the argument's day of month, so a calendar on the 5th gives five
     * entries. Each entry is a separate copy with DAY_OF_MONTH set to its index, which leaves the
     * argument unchanged.
     */
    fun getDaysOfMonth(calendar: Calendar): Array<Calendar> {
        return Array(calendar.get(Calendar.DAY_OF_MONTH)) { position ->
            val temp = Calendar.getInstance()
            temp.time = calendar.time
            temp.set(Calendar.DAY_OF_MONTH, position)
            temp
        }
    }

    /**
     * Same construction as getDaysOfMonth, but started from the current moment in the default zone
     * and locale.
     */
    fun getDaysOfCurrentMonth(): Array<Calendar> {
        val currentDate: Calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        return Array(currentDate.get(Calendar.DAY_OF_MONTH)) { position ->
            val temp = Calendar.getInstance()
            temp.time = currentDate.time
            temp.set(Calendar.DAY_OF_MONTH, position)
            temp
        }
    }

    fun getMinDate(): Calendar {
        val temp = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
        temp.set(Calendar.DAY_OF_MONTH, 0)
        return temp
    }


    /**
     * Null gives false, and so does any string that the formatter rejects with ParseException;
     * isValidTime applies the same rule with HH:mm.
     */
    fun isValidDate(date: String?): Boolean {
        if (date == null) return false

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return try {
            val parsedDate = format.parse(date)
            parsedDate != null
        } catch (e: ParseException) {
            false
        }
    }

    fun isValidTime(time: String?): Boolean {
        if (time == null) return false

        val format = SimpleDateFormat("HH:mm", Locale.getDefault())

        return try {
            val parsedDate = format.parse(time)
            parsedDate != null
        } catch (e: ParseException) {
            false
        }
    }

    /** The form RemoteToDomainMapper calls. */
    fun currentDateTime(): String = getCurrentDateTime()
}
