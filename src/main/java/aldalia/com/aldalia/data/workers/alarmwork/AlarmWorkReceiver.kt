/*
 * Serves as an alarm target that fans out into a broadcast and a background job. createIntent
 * packs a worker class, optional constraints, an optional receiver class and a tag into extras.
 * When the alarm fires, onReceive unpacks them, sends the tag as the action to the named receiver,
 * and then enqueues a one-time work request tagged the same way. Either class may be null, and
 * that half is then skipped.
 */
package aldalia.com.aldalia.data.workers.alarmwork

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.alarm.scheduling.WorkConstraints

class AlarmWorkReceiver : BroadcastReceiver() {

    private fun <T : ListenableWorker> enqueueWork(
        context: Context,
        workClass: Class<T>,
        tag: String,
        workConstraints: WorkConstraints?
    ) {
        // Null constraints fall back to an empty Constraints, so the work can run as soon as
        // WorkManager schedules it.
        val constraints = workConstraints?.toWorkManagerConstraints()
            ?: Constraints.Builder().build()
        val oneTimeWorkRequest =
            OneTimeWorkRequest.Builder(workClass)
                .setConstraints(constraints)
                .addTag(tag)
                .build()

        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(oneTimeWorkRequest)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val workClass = intent.getSerializableExtra("BUNDLE_WORK") as Class<ListenableWorker>?;
        val receiverClass =
            intent.getSerializableExtra("BUNDLE_RECEIVER") as Class<BroadcastReceiver>?;
        // An intent without a tag extra still gets a tag and action, "ALARM_WORK_ACTION".
        val tag: String = intent.getStringExtra("BUNDLE_TAG") ?: "ALARM_WORK_ACTION"
        val workConstraints: WorkConstraints? =
            intent.getParcelableExtra("BUNDLE_WORK_CONSTRAINTS") as WorkConstraints?;
        // The tag becomes the action of the broadcast. For example, if the receiver is
        // WorkNotificationReceiver and the tag is "TAG_START_WORK", that receiver picks its
        // started-work title and text.
        receiverClass?.let { receiver ->
            val broadcastIntent = Intent(context, receiver).apply { action = tag }
            context.sendBroadcast(broadcastIntent)
        }
        workClass?.let { work -> enqueueWork(context, work, tag, workConstraints) }
    }

    companion object {
        /**
         * The worker and receiver classes go in as Serializable extras, and WorkConstraints is
         * read back with getParcelableExtra, so it must be Parcelable.
         */
        fun <T : ListenableWorker, Z : BroadcastReceiver> createIntent(
            context: Context,
            workKlass: Class<T>?,
            workConstraints: WorkConstraints?,
            receiverKlass: Class<Z>?,
            tag: String
        ): Intent {
            val intent = Intent(context, AlarmWorkReceiver::class.java)
            intent.putExtra("BUNDLE_WORK", workKlass)
            intent.putExtra("BUNDLE_TAG", tag)
            intent.putExtra("BUNDLE_RECEIVER", receiverKlass)
            intent.putExtra("BUNDLE_WORK_CONSTRAINTS", workConstraints)
            // Intent.filterEquals ignores extras, so setting the action to the tag keeps
            // PendingIntents built for different tags from being treated as the same one.
            intent.action = tag
            return intent
        }
    }
}
