/*
 * Describes one alarm to schedule: the worker or receiver class to run, a tag, a wall-clock
 * trigger time, a request code and optional work constraints. Instances come only from
 * AlarmWorkBuilder, because the constructor is private.
 */
package app.alarm.scheduling

import android.content.BroadcastReceiver
import androidx.work.ListenableWorker
import java.io.Serializable
import androidx.work.Constraints

class AlarmWork private constructor(
    val workClass: Class<out ListenableWorker>?,
    val receiverClass: Class<out BroadcastReceiver>?,
    val tag: String,
    val triggerAtMillis: Long,
    val requestCode: Int,
    val constraints: WorkConstraints?
) : Serializable {

    class AlarmWorkBuilder {
        private var workClass: Class<out ListenableWorker>? = null
        private var receiverClass: Class<out BroadcastReceiver>? = null
        /**
         * Stays 0 unless withTriggerAtMillis is called, and 0 is an instant already in the past.
         */
        private var triggerAtMillis = 0L
        /**
         * The builder has no setter for this, so every built AlarmWork carries request code 0,
         * which matches the default of AlarmScheduler.cancelAlarms.
         */
        private var requestCode = 0
        private var constraints: WorkConstraints? = null

        fun build(tag: String): AlarmWork {
            return AlarmWork(
                workClass,
                receiverClass,
                tag,
                triggerAtMillis,
                requestCode,
                constraints
            )
        }

        fun withWorkClass(
            workKlass: Class<out ListenableWorker>?,
            constraints: Constraints? = null
        ): AlarmWorkBuilder {
            this.workClass = workKlass
            // A null constraints argument keeps whatever was set before instead of clearing it.
            constraints?.let { setConstraints(constraints) }
            return this
        }

        private fun setConstraints(constraints: Constraints) {
            this.constraints = WorkConstraints(constraints)
        }

        fun withReceiver(receiverKlass: Class<out BroadcastReceiver>): AlarmWorkBuilder {
            this.receiverClass = receiverKlass
            return this
        }

        fun withTriggerAtMillis(triggerAtMillis: Long): AlarmWorkBuilder {
            this.triggerAtMillis = triggerAtMillis
            return this
        }
    }
}
