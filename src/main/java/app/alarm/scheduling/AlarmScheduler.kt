/*
 * Schedules and cancels exact wake-up alarms that deliver an AlarmWork to AlarmWorkReceiver
 * through a broadcast PendingIntent. scheduleAlarm packs the work's data into the receiver intent.
 * cancelAlarms rebuilds matching intents from tags, so the request code and intent identity it
 * uses must agree with those used when scheduling.
 */
package app.alarm.scheduling

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.AlarmManagerCompat
import extensions.PendingIntentFlags
import aldalia.com.aldalia.data.workers.alarmwork.AlarmWorkReceiver

object AlarmScheduler {

    /** WorkScheduler reaches the scheduler as AlarmScheduler.instance. */
    val instance get() = this

    fun scheduleAlarm(
        context: Context,
        work: AlarmWork
    ) {
        // When both classes are missing this only logs a warning; the alarm is still set.
        if (work.workClass == null && work.receiverClass == null)
            Log.w(this::class.java.simpleName, "workClass or receiverClass must not be null")
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device, and a trigger time
        // already in the past fires at once.
        AlarmManagerCompat.setExactAndAllowWhileIdle(
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager,
            AlarmManager.RTC_WAKEUP,
            work.triggerAtMillis,
            createPendingIntent(context, work)
        )
    }

    /**
     * Each tag is turned into the AlarmWorkReceiver intent whose action is the tag, then cancelled. The
     * request code and flags must match the scheduled intent for cancel to find it.
     */
    fun cancelAlarms(
        context: Context,
        tags: List<String>,
        requestCode: Int = 0
    ) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).apply {
            tags
                .onEach {
                    cancel(
                        PendingIntent.getBroadcast(
                            context,
                            requestCode,
                            Intent(context, AlarmWorkReceiver::class.java).setAction(it),
                            PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                        )
                    )
                }
        }
    }

    private fun createPendingIntent(
        context: Context,
        alarmWork: AlarmWork
    ): PendingIntent {
        val intent: Intent =
            AlarmWorkReceiver.createIntent(
                context,
                alarmWork.workClass,
                alarmWork.constraints,
                alarmWork.receiverClass,
                alarmWork.tag
            )
        // Because of FLAG_UPDATE_CURRENT, scheduling again with an equal intent and the same
        // request code updates the extras and replaces the earlier alarm rather than adding a
        // second one.
        return PendingIntent.getBroadcast(
            context,
            alarmWork.requestCode,
            intent,
            PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }
}
