/*
 * Stores a weekly schedule of start and stop times in AppSettings as a JSON array of seven
 * DaySchedule entries, where index 0 is Monday and index 6 is Sunday. applySchedule reads the
 * saved array, or starts from seven disabled days. It applies the received day list first, then
 * applies the from and to times to the days enabled at that point, and writes the JSON back.
 * formatSchedules reads the same array through loadSchedules and turns each enabled day into one
 * display line.
 */
package app.network

import android.text.TextUtils
import android.util.Log
import app.logging.DebugLogService
import dg.AppSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Calendar

/**
 * Manages device scheduled start and stop times
 */
object ScheduleManager {
    private val TAG = ScheduleManager::class.java.simpleName

    // Loads the saved schedule from AppSettings, or null if there is none or it can't be parsed
    private fun loadSchedules(): Array<DaySchedule>? {
        val settingsJson = AppSettings.getSchedule()
        if (TextUtils.isEmpty(settingsJson)) {
            return null
        }
        val gson = Gson()
        // A JsonSyntaxException is caught and ignored, so corrupt stored JSON makes applySchedule
        // rebuild from disabled days instead of failing.
        try {
            return gson.fromJson(settingsJson, Array<DaySchedule>::class.java)
        } catch (ex: JsonSyntaxException) {
        }
        return null
    }

    /**
     * Each line is the Calendar day constant followed by zero-padded start and stop times, without
     * seconds. For example, index 1 enabled from 21:45 to 23:00 gives "3 21:45-23:00". Nothing
     * saved, or no enabled day, gives an empty list.
     */
    fun formatSchedules(): List<String> {
        val schedule = loadSchedules()
        val s = ArrayList<String>()
        if (schedule != null) {
            for (n in schedule.indices) {
                val ad = schedule[n]
                if (ad.enabled) {
                    val day = toCalendarDay(n)
                    s.add(day.toString() + " " + String.format("%02d", ad.startHour) + ":" + String.format("%02d", ad.startMinute) + "-" + String.format("%02d", ad.stopHour) + ":" + String.format("%02d", ad.stopMinute))
                }
            }
        }
        return s
    }

    // Updates the schedule with the received values.
    // The received times are applied only to the enabled days.
    fun applySchedule(scheduleStrings: HashMap<String, String>) {

        //"schedule_day": "Tue,Wed,Thu",
        //"schedule_time_from": "21:45:00",
        //"schedule_time_to": "23:00:00"

        DebugLogService.log2("Received schedule")

        // Get the current (last) schedule from AppSettings
        var schedule = loadSchedules()
        if (schedule == null) {
            // There was no schedule to load yet, create it from scratch
            // Disable all days
            schedule = arrayOf(DaySchedule(), DaySchedule(), DaySchedule(), DaySchedule(), DaySchedule(), DaySchedule(), DaySchedule())
            for (n in 0..6) {
                schedule[n] = DaySchedule()
            }
        }

        // Parse which days are covered
        var value = scheduleStrings["schedule_day"]
        // Days are matched by substring, so "Tue,Wed,Thu" enables indices 1 to 3 and disables the
        // other four. An absent or empty schedule_day keeps the saved enabled flags.
        if (!TextUtils.isEmpty(value)) {
            DebugLogService.log2("Days: " + value)

            schedule[0].enabled = value!!.contains("Mon")
            schedule[1].enabled = value.contains("Tue")
            schedule[2].enabled = value.contains("Wed")
            schedule[3].enabled = value.contains("Thu")
            schedule[4].enabled = value.contains("Fri")
            schedule[5].enabled = value.contains("Sat")
            schedule[6].enabled = value.contains("Sun")
        }

        // "schedule_time_from": "18:00:00"
        value = scheduleStrings["schedule_time_from"]
        if (!TextUtils.isEmpty(value)) {
            DebugLogService.log2("From; " + value)
            // Split 12:00:00
            val parts = value!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var startHour = Integer.valueOf(parts[0])
            var startMin = Integer.valueOf(parts[1])
            var second =0
            if (parts.size > 2) second = Integer.valueOf(parts[2])
            if (second < 0 || second > 59) second = 0
            // This runs after the day flags are set, so only enabled days get the time and
            // disabled days keep their old one. An out-of-range hour or minute leaves every day
            // untouched.
            if (startHour in 0..23 && startMin in 0..59) {
                // Apply
                for (i in schedule) {
                    if (!i.enabled) continue
                    i.startHour = startHour
                    i.startMinute = startMin
                    i.startSecond = second
                }
            } else {
                Log.e(TAG, "Invalid from time: $startHour:$startMin")
            }
        }

        // "schedule_time_to": "18:00:00"
        value = scheduleStrings["schedule_time_to"]
        if (!TextUtils.isEmpty(value)) {
            DebugLogService.log2("To: " + value)
            // Split 12:00:00
            val parts = value!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var stopHour = Integer.valueOf(parts[0])
            var stopMin = Integer.valueOf(parts[1])
            var second =0
            if (parts.size > 2) second = Integer.valueOf(parts[2])
            if (second < 0 || second > 59) second = 0
            // The stop time follows the same rules as the start time.
            if (stopHour in 0..23 && stopMin in 0..59) {
                // Apply
                for (i in schedule) {
                    if (!i.enabled) continue
                    i.stopHour = stopHour
                    i.stopMinute = stopMin
                    i.stopSecond = second
                }
            } else {
                Log.e(TAG, "Invalid from time: $stopHour:$stopMin")
            }
        }

        // Save to AppSettings as json
        val gson = Gson()
        val parsed = gson.toJson(schedule)
        DebugLogService.log2("Parsed schedule: $parsed")

        // The whole seven-entry array is written, disabled days included, because loadSchedules
        // parses it back on the next call.
        AppSettings.setSchedule(parsed)
    }

    // Represents a single day's schedule
    class DaySchedule {
        var enabled: Boolean = false
        var startHour: Int = 0
        var startMinute: Int = 0
        var startSecond: Int = 0
        var stopHour: Int = 0
        var stopMinute: Int = 0
        var stopSecond: Int = 0
    }

    // Unfortunately the Calendar doesn't use 0 as first item. Let's translate it here.
    private fun toCalendarDay(day: Int): Int {
        // For example, index 0 gives Calendar.MONDAY (2) and index 6 gives Calendar.SUNDAY (1).
        // Any index outside 0 to 6 also gives Sunday.
        return when (day) {
            0 -> Calendar.MONDAY
            1 -> Calendar.TUESDAY
            2 -> Calendar.WEDNESDAY
            3 -> Calendar.THURSDAY
            4 -> Calendar.FRIDAY
            5 -> Calendar.SATURDAY
            6 -> Calendar.SUNDAY
            else -> Calendar.SUNDAY
        }
    }
}
