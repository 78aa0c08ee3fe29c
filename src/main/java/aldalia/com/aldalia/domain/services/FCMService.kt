/*
 * Turns Firebase Cloud Messaging data messages into local work, but only when AppPreferences holds
 * a non-empty domain name. That work covers task and epic updates through injected data sources
 * and use cases, grouped system notifications that open MainActivity, events sent to in-app
 * notifiers, and one-time WorkManager jobs. onCreate and onMessageReceived inject the dependencies
 * and register the service with the push component. handleRemoteMessage then maps the "type" field
 * to a NotificationType and picks one handler per type. Each handler that posts a notification
 * also refreshes its group summary, and intents to MainActivity carry the type ordinal plus a
 * "pks" long array.
 */
package aldalia.com.aldalia.domain.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import extensions.PendingIntentFlags
import app.tasks.TaskDataSource as CurrentTaskLocalDataSource
import app.tasks.TaskLocalDataSource as LocalTasksDataSource
import app.tasks.UserDataSource as UserLocalDataSource
import app.date.DateFormatter
import app.model.device.DevicePushRegistrationResponse
import app.navigation.screens.ProductStore as FeatureFlagsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.details.EventDispatcher as LogoutEventDispatcher
import mapper.EpicStatusMapper
import mapper.TaskStatusMapper
import app.localdata.TaskDetail2 as CurrentTaskDetails2
import app.model.NotificationType
import app.model.PlannedDateChange
import notification2.NotificationRelay as NotificationTaskEventNotifier
import notification2.EventDispatcher as TaskDeletedEventNotifier
import org.json.JSONArray
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import pushregistration.RegisterCallback
import pushregistration.RegisterPushUseCase
import app.task2.CancelTaskInteractor as SessionManager
import dg.AppSettings
import app.form.model.SyncAction
import app.form.model.TaskStatus
import app.injection2.TaskUploadRepository as CurrentTaskUseCase
import app.util3.JsonUtils
import app.util3.LogUtils
import java.util.Date
import java.util.Random
import javax.inject.Inject
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.remote.ServiceError
import aldalia.com.aldalia.data.workers.LogWorker
import aldalia.com.aldalia.data.workers.UpdateGpsSettingsWorker
import aldalia.com.aldalia.data.workers.UpdatePermissionWorker
import aldalia.com.aldalia.data.workers.UpdateProductParamsWorker
import aldalia.com.aldalia.data.workers.UpdateScheduleWorker
import aldalia.com.aldalia.presentation.ui.MainActivity

/**
 * Also acts as the RegisterCallback for pushUseCase.register, so token registration results come
 * back through onSuccess and onError on this same instance.
 */
class FCMService : FirebaseMessagingService(), RegisterCallback {

    companion object

    private val logTag = FCMService::class.java.simpleName

    /**
     * These lateinit fields are filled only by App.appComponent.inject(this), which runs only when
     * a domain is configured. Reading one before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var taskDataSource: LocalTasksDataSource
    @Inject lateinit var currentTaskSource: CurrentTaskLocalDataSource
    @Inject lateinit var updateTaskCase: CurrentTaskUseCase
    @Inject lateinit var notificationTaskNotifier: NotificationTaskEventNotifier
    @Inject lateinit var epicStatusMapper: EpicStatusMapper
    @Inject lateinit var logoutEvent: LogoutEventDispatcher
    @Inject lateinit var userPermissionPreferences: PermissionStore
    @Inject lateinit var taskStatusMapper: TaskStatusMapper
    @Inject lateinit var taskDeletedNotifier: TaskDeletedEventNotifier

    /**
     * Null until onCreate runs. Every notify call falls back to type.hashCode() as the id while it
     * is null, so same-type notifications would then replace each other instead of stacking.
     */
    private var random: Random? = null

    /**
     * Holds only the most recent task-refresh subscription from showTaskNotification. Each
     * added-or-cancelled message overwrites it.
     */
    private var pendingTaskSubscription: Disposable? = null
    /**
     * Created in onCreate. While it is null, getDomainName() yields null, isNullOrEmpty() is true,
     * and every hasDomain check here is false.
     */
    private var appConfig: AppPreferences? = null
    @Inject lateinit var pushUseCase: RegisterPushUseCase
    @Inject lateinit var featureFlags: FeatureFlagsRepository
    @Inject lateinit var settingsPreferences: PermissionStore
    @Inject lateinit var usersDataSource: UserLocalDataSource
    /**
     * Set from pushServiceComponent.handler once injection has happened. fetchTaskUpdate's
     * UPDATE_LOCAL path produces null while it is still null.
     */
    private var sessionManager: SessionManager? = null

    /**
     * Reduces fetchTaskUpdate to a Completable by dropping its emitted responses. It returns null
     * whenever fetchTaskUpdate does, for example when the task details hold no task.
     */
    private fun epicUpdateTasks(
        type: NotificationType,
        currentTaskDetails2: CurrentTaskDetails2,
    ): Completable? {

        return fetchTaskUpdate(currentTaskDetails2, type)?.ignoreElements()
    }

    /**
     * Requires start_datetime and end_datetime in the payload; the !! throws if either is missing.
     * After posting, it enqueues UpdateScheduleWorker so the stored schedule is refreshed as well
     * as announced.
     */
    private fun showScheduleAddedNotification(map: Map<String, String>, type: NotificationType) {

        val dateFormatter = DateFormatter()
        val message = getString(
            R.string.notification_schedule_add,
            dateFormatter.parseServerDateUTC(map["start_datetime"]!!),
            dateFormatter.parseServerDateUTC(map["end_datetime"]!!),
        )
        val title = getString(R.string.notification_schedule_title)

        val pendingIntent = buildMainPendingIntent(type)
        val notificationBuilder = showNotificationBuilder(
            title, message,
            pendingIntent, "USER_SCHEDULE_ADDED_KEY"
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // With random set, every notification gets a fresh id and stacks under the group instead
        // of replacing the previous one.
        notificationManager.notify(random?.nextInt() ?: type.hashCode(), notificationBuilder.build())
        showSummaryNotification("USER_SCHEDULE_ADDED_KEY")

        enqueueScheduleWorker()
    }

    /**
     * Same flow as showScheduleAddedNotification, except that the body text depends on sub_type
     * through buildScheduleChangeText and the notification uses its own group key.
     */
    private fun showScheduleChangedNotification(map: Map<String, String>, type: NotificationType) {

        val message = buildScheduleChangeText(map)
        val title = getString(R.string.notification_schedule_title)

        val pendingIntent = buildMainPendingIntent(type)
        val notificationBuilder = showNotificationBuilder(
            title, message,
            pendingIntent, "USER_SCHEDULE_CHANGE_DATETIME_KEY"
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(random?.nextInt() ?: type.hashCode(), notificationBuilder.build())
        showSummaryNotification("USER_SCHEDULE_CHANGE_DATETIME_KEY")

        enqueueScheduleWorker()
    }

    /**
     * Cancels any unique work under the worker's name, then enqueues a tagged one-time request
     * that waits for a connected network. The same pattern repeats for the log, schedule,
     * permission and GPS-settings workers below.
     */
    private fun enqueueProductParamsWorker() {

        val workManager = WorkManager.getInstance(this)
        val workName = UpdateProductParamsWorker.workerName
        // The request below is enqueued with plain enqueue, tagged with the same name, so this
        // cancel only touches work that was registered as unique under that name.
        workManager.cancelUniqueWork(workName)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest = OneTimeWorkRequestBuilder<UpdateProductParamsWorker>()
            .setConstraints(constraints)
            .addTag(workName)
            .build()

        WorkManager.getInstance(this).enqueue(workerRequest)
    }

    private fun enqueueLogWorker() {

        val workManager = WorkManager.getInstance(this)
        val workName = LogWorker.workerName
        workManager.cancelUniqueWork(workName)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest = OneTimeWorkRequestBuilder<LogWorker>()
            .setConstraints(constraints)
            .addTag(workName)
            .build()

        WorkManager.getInstance(this).enqueue(workerRequest)
    }

    /**
     * Triggered after both schedule notifications so the schedule data is fetched again once the
     * device is online.
     */
    private fun enqueueScheduleWorker() {

        val workManager = WorkManager.getInstance(this)
        val workName = UpdateScheduleWorker.workerName
        workManager.cancelUniqueWork(workName)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest = OneTimeWorkRequestBuilder<UpdateScheduleWorker>()
            .setConstraints(constraints)
            .addTag(workName)
            .build()

        WorkManager.getInstance(this).enqueue(workerRequest)
    }

    /**
     * Writes the new planned dates locally through updateTaskCase, picking the call from
     * changeType. The subscription runs on io and is not kept; errors are only printed.
     */
    private fun updatePlannedDatetime(
        changeType: PlannedDateChange,
        taskId: Long,
        newStartDate: String,
        newEndDate: String
    ) {

        // Only the fields named by the change are passed on. CHANGE_PLANNED_START_AT ignores
        // newEndDate, and CHANGE_PLANNED_END_AT ignores newStartDate.
        when (changeType) {
            PlannedDateChange.CHANGE_PLANNED_START_AT -> updateTaskCase
                .updateTaskStart(taskId, newStartDate)
                .subscribeOn(Schedulers.io())
                .subscribe({}, Throwable::printStackTrace)
            PlannedDateChange.CHANGE_PLANNED_END_AT -> updateTaskCase
                .updateTaskEndAt(taskId, newEndDate)
                .subscribeOn(Schedulers.io())
                .subscribe({}, Throwable::printStackTrace)
            PlannedDateChange.CHANGE_BOTH_PLANNED_DATETIME -> updateTaskCase
                .updateTaskSchedule(taskId, newStartDate, newEndDate)
                .subscribeOn(Schedulers.io())
                .subscribe({}, Throwable::printStackTrace)
        }
    }

    /**
     * Posts a group summary so that several notifications sharing a group key collapse under one
     * entry. It carries no text or content intent of its own.
     */
    private fun showSummaryNotification(group: String) {

        // Group summaries are only posted on API 24+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        val summaryNotification = NotificationCompat.Builder(
            this, getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_logo_big)
            .setAutoCancel(true)
            .setGroup(group)
            .setGroupSummary(true)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The id depends only on the group key, so each call for the same group replaces the
        // existing summary instead of adding another.
        notificationManager.notify(group.hashCode() + 123, summaryNotification.build())
    }

    /**
     * Builds the notification for a comment by another user. The text is filled from the
     * comment_notification_text resource with author, comment time, task id, form name and planned
     * start.
     */
    private fun showCommentNotification(
        type: NotificationType,
        fullName: String,
        commentDateTime: String,
        taskId: Long,
        formName: String,
        plannedStart: String
    ) {

        val notificationBuilder = NotificationCompat.Builder(
            this, getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_logo_big)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentText(
                resources.getString(
                    R.string.comments_notification_text,
                    fullName,
                    commentDateTime,
                    taskId,
                    formName,
                    plannedStart
                )
            )
            .setGroup("COMMENT_NOTIFICATION_KEY")

        // MainActivity reads the "pks" extra as a long array in every notification path, so even
        // the single task id is wrapped in one.
        val primitiveValues = longArrayOf(taskId)

        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(NotificationType::class.qualifiedName, type.ordinal)
        intent.putExtra("pks", primitiveValues)

        // The task id, truncated to Int, is the request code. Comments on different tasks get
        // distinct PendingIntents, while repeats for the same task update the existing one's
        // extras.
        val pendingIntent = PendingIntent.getActivity(
            this, taskId.toInt(), intent,
            PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(random?.nextInt() ?: type.hashCode(), notificationBuilder.build())
        showSummaryNotification("COMMENT_NOTIFICATION_KEY")
    }

    /**
     * Shared builder for notifications that have a title, long wrapped body text and a
     * caller-supplied content intent. Callers set the id and post it themselves.
     */
    private fun showNotificationBuilder(
        title: String,
        text: String,
        mainIntent: PendingIntent,
        groupKey: String,
    ): NotificationCompat.Builder {

        return NotificationCompat.Builder(
            this, getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_logo_big)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(mainIntent)
            .setGroup(groupKey)
    }

    /**
     * Posts the epic notification. Its title is a plural chosen by the number of ids, with the raw
     * JSON array text as argument; for example, pks [5,7] selects the quantity-2 form with
     * "[5,7]".
     */
    private fun showEpicNotification(
        tasks: JSONArray,
        type: NotificationType,
        message: String,
        primitiveTasks: LongArray
    ) {

        val notificationBuilder = NotificationCompat.Builder(
            this, getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_logo_big)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentTitle(
                resources.getQuantityString(
                    R.plurals.task_plural, tasks.length(), tasks.toString()
                )
            )
            .setGroup("EPIC_NOTIFICATION_KEY")

        // An empty message leaves the body unset, so only the title shows.
        if (!message.isEmpty()) {
            notificationBuilder.setContentText(message)
        }

        // Only the three epic types attach a content intent. Every caller in this class passes one
        // of them, so the else branch leaves a notification that cannot be tapped open.
        when (type) {

            NotificationType.EPIC_STATUS,
            NotificationType.EPIC_ADDED,
            NotificationType.EPIC_DELETED,
            -> {

                val intent = Intent(this, MainActivity::class.java)

                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(NotificationType::class.qualifiedName, type.ordinal)
                intent.putExtra("pks", primitiveTasks)


                // The request code comes from the JSONArray object's hashCode, not from the task
                // ids.
                val pendingIntent = PendingIntent.getActivity(
                    this, tasks.hashCode(), intent,
                    PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
                )

                notificationBuilder.setContentIntent(pendingIntent)
            }

            else -> {}
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(random?.nextInt() ?: type.hashCode(), notificationBuilder.build())
        showSummaryNotification("EPIC_NOTIFICATION_KEY")
    }

    /**
     * Entry point for every message that passes the domain check. It parses the type and lets the
     * first matching when branch handle it.
     */
    private fun handleRemoteMessage(message: RemoteMessage) {

        // Unknown or missing types are ignored
        val type = try {
            // The raw type is uppercased before lookup, so "user_log" resolves to USER_LOG.
            NotificationType.valueOf(
                message.data["type"]?.uppercase() ?: "NONE"
            )
        } catch (e: Exception) {
            return
        }

        LogUtils.logVerbose(logTag, "onMessageReceived notificationType: ${type.name}")

        // Branches are tested in order and only the first match runs. A type matched by an earlier
        // predicate such as isTaskListChange never reaches the later equality checks.
        when {

            // The "pks" field must hold a JSON array of task ids; JSONArray throws on anything
            // else.
            NotificationType.isTaskListChange(type) -> {

                showTaskNotification(
                    JSONArray(message.data["pks"]),
                    type
                )
            }

            // A deletion carries a single "pk", which is wrapped into a one-element array so it
            // can reuse the list notification.
            NotificationType.isTaskDeleted(type) -> {

                showTaskNotification(
                    JSONArray(arrayOf(message.data["pk"])),
                    type
                )

                val taskId = message.data["pk"]
                // A missing pk is dispatched as id 0.
                taskDeletedNotifier.dispatchIds(
                    listOf(taskId?.toLong() ?: 0L)
                )
            }

            // handleEpicMessage also has branches for TASK_ASSIGNED and TASK_STATUS. Those run
            // only if isEpicEvent accepts those types and no earlier branch claimed them.
            NotificationType.isEpicEvent(type) -> {

                handleEpicMessage(message.data, type)
            }

            type == NotificationType.USER_SETTINGS_CHANGED -> {

                enqueueGpsSettingsWorker()
            }

            type == NotificationType.USER_BLOCKED -> {

                App.instance.stopLocationService()
            }

            // Local state is wiped in this order: stop location tracking, clear settings, clear
            // permissions, and only then dispatch logout, so listeners of the logout event see the
            // data already cleared.
            type == NotificationType.USER_DELETED -> {

                App.instance.stopLocationService()

                AppSettings.clearAll()
                userPermissionPreferences.clearPermissions()
                logoutEvent.dispatchEvent()

            }

            type == NotificationType.USER_UNBLOCKED -> {

                App.instance.requestLocationPermission()
            }

            type == NotificationType.USER_LOG -> {

                enqueueLogWorker()
            }

            // sender_id and task_id are required (!!). The other comment fields are read only when
            // a notification is shown.
            type == NotificationType.TASK_COMMENT_ADDED -> {

                val senderId = message.data["sender_id"]!!
                val taskPk = message.data["task_id"]!!.toLong()

                // Comments written by the current user post no notification, but the event is
                // still published below.
                if (senderId != usersDataSource.getUserDao().id) {

                    val dateFormatter = DateFormatter()
                    val fullName = message.data["author_full_name"]!!
                    val commentDateTime = dateFormatter.formatTimeAndDate(message.data["comment_dt"]!!)
                    val formName = message.data["task_form_name"]!!
                    val plannedStartAt = dateFormatter.formatDateTimeFromUtc(message.data["task_planned_start_dt"]!!)

                    showCommentNotification(type, fullName, commentDateTime, taskPk, formName, plannedStartAt)
                }
                // Listeners are notified for every comment, including the user's own.
                notificationTaskNotifier.publish(type, longArrayOf(taskPk))
            }

            // The published array carries the notifications_count value parsed as a long; a
            // missing or non-numeric value throws.
            type == NotificationType.TASK_COMMENTS_READ -> {

                val pks = longArrayOf(message.data["notifications_count"]!!.toLong())
                notificationTaskNotifier.publish(type, pks)
            }

            type == NotificationType.UPDATE_PRODUCT_PARAMS -> {

                enqueueProductParamsWorker()
            }

            type == NotificationType.TASK_CHANGE_PLANNED_DATETIME -> {

                handleTaskDataMessage(message.data, type)
            }

            type == NotificationType.USER_SCHEDULE_CHANGE_DATETIME -> {

                showScheduleChangedNotification(message.data, type)
            }

            type == NotificationType.USER_SCHEDULE_ADDED -> {

                showScheduleAddedNotification(message.data, type)
            }

            NotificationType.isPermissionsChanged(type) -> {

                enqueuePermissionWorker()
            }
        }
    }

    /**
     * Handles task list changes and deletions. It posts one notification for the whole id list,
     * triggers a refresh for added-or-cancelled tasks, publishes the event in-app, and broadcasts
     * the same type and ids.
     */
    private fun showTaskNotification(
        tasks: JSONArray,
        type: NotificationType
    ) {

        val notificationBuilder = NotificationCompat.Builder(
            this, getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(R.drawable.ic_logo_big)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_STATUS)
            .setAutoCancel(true)
            .setContentTitle(
                resources.getQuantityString(
                    R.plurals.task_plural, tasks.length(), tasks.toString()
                )
            )
            .setGroup("TASK_NOTIFICATION_KEY")

        // Only the first matching predicate sets the body. A type that matches none gets a
        // notification with just the plural title.
        when {
            NotificationType.isTaskCreated(type) -> {

                notificationBuilder.setContentText(
                    resources.getQuantityString(
                        R.plurals.tasks_add_plural, tasks.length(),
                        tasks.length(),
                    )
                )
            }
            NotificationType.isTaskRemoval(type) -> {

                notificationBuilder.setContentText(
                    resources.getQuantityString(
                        R.plurals.tasks_remove_plural, tasks.length(),
                        tasks.length(),
                    )
                )
            }
            NotificationType.isTaskAddedOrCancelled(type) -> {

                notificationBuilder.setContentText(
                    resources.getQuantityString(
                        R.plurals.tasks_cancel_plural, tasks.length(),
                        tasks.length(),
                    )
                )
            }
            NotificationType.isTaskDeleted(type) -> {

                notificationBuilder.setContentText(
                    resources.getString(
                        R.string.task_deleted
                    )
                )
            }
        }

        // The ids are converted once here and then reused for the refresh, the published event,
        // both intents and the broadcast.
        val primitiveValues = JsonUtils.toLongArray(tasks)

        // For added or cancelled tasks, each id's stored summary is loaded and pushed through
        // fetchTaskUpdate on io. The notification is posted without waiting for this.
        if (NotificationType.isTaskAddedOrCancelled(type)) {

            pendingTaskSubscription = Observable.fromIterable(primitiveValues.toList())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    // Emits the local task details for one id. The next step decides whether the
                    // local task is cancelled and reloaded or simply uploaded.
                    taskDataSource.observeTaskSummary(it).toObservable()
                }
                .flatMap {

                    fetchTaskUpdate(it, type)
                }.subscribe()

        }

        // Publishing happens right away, independent of the background refresh above.
        notificationTaskNotifier.publish(type, primitiveValues)

        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(NotificationType::class.qualifiedName, type.ordinal)
        intent.putExtra("pks", primitiveValues)

        // Sends a broadcast carrying the same type ordinal and ids as the activity intent, so
        // receivers registered for this action can react while the app runs.
        val cancelTask = Intent("aldalia.com.zegoalcancelTask")
        cancelTask.putExtra(NotificationType::class.qualifiedName, type.ordinal)
        cancelTask.putExtra("pks", primitiveValues)

        sendBroadcast(cancelTask)

        // The intent stores the type as its enum ordinal, so reordering NotificationType constants
        // changes what MainActivity decodes.
        val pendingIntent = PendingIntent.getActivity(
            this, tasks.hashCode(), intent,
            PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(random?.nextInt() ?: type.hashCode(), notificationBuilder.build())
        showSummaryNotification("TASK_NOTIFICATION_KEY")
    }

    /**
     * Builds the content intent for schedule notifications. It carries only the type ordinal and
     * no "pks".
     */
    private fun buildMainPendingIntent(type: NotificationType): PendingIntent {

        val intent = Intent(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(NotificationType::class.qualifiedName, type.ordinal)

        // Request code 0 with the same target means every notification using this helper shares
        // one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras with those of the latest
        // call.
        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * Same cancel-then-enqueue pattern as the other workers, but built from applicationContext
     * with the WorkManager instance reused for the enqueue.
     */
    private fun enqueuePermissionWorker() {

        val workManager = WorkManager.getInstance(applicationContext)
        val workName = UpdatePermissionWorker.workerName

        workManager.cancelUniqueWork(workName)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest =
            OneTimeWorkRequestBuilder<UpdatePermissionWorker>()
                .setConstraints(constraints)
                .addTag(workName)
                .build()

        workManager.enqueue(workerRequest)
    }

    /**
     * Chooses the schedule-change text from sub_type. Each chosen branch requires its old and new
     * datetime keys, and the !! throws if one is missing.
     */
    private fun buildScheduleChangeText(map: Map<String, String>): String {

        val dateFormatter = DateFormatter()
        val subType = map["sub_type"]

        // Any sub_type other than the two start or end values, including a missing one, falls
        // through to the both-changed text, which needs all four datetime keys.
        return when {
            subType == "change_start_datetime" -> getString(
                R.string.notification_schedule_chnage_start,
                dateFormatter.parseServerDateUTC(map["old_start_datetime"]!!),
                dateFormatter.parseServerDateUTC(map["new_start_datetime"]!!),
            )
            subType == "change_end_datetime" -> getString(
                R.string.notification_schedule_chnage_end,
                dateFormatter.parseServerDateUTC(map["old_end_datetime"]!!),
                dateFormatter.parseServerDateUTC(map["new_end_datetime"]!!),
            )
            else -> getString(
                R.string.notification_schedule_chnage_both,
                dateFormatter.parseServerDateUTC(map["old_start_datetime"]!!),
                dateFormatter.parseServerDateUTC(map["new_start_datetime"]!!),
                dateFormatter.parseServerDateUTC(map["old_end_datetime"]!!),
                dateFormatter.parseServerDateUTC(map["new_end_datetime"]!!),
            )
        }
    }

    /**
     * Queued when the user's settings change, so the GPS settings are reloaded once a network is
     * available.
     */
    private fun enqueueGpsSettingsWorker() {

        val workManager = WorkManager.getInstance(this)
        val workName = UpdateGpsSettingsWorker.workerName

        workManager.cancelUniqueWork(workName)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workerRequest = OneTimeWorkRequestBuilder<UpdateGpsSettingsWorker>()
            .setConstraints(constraints)
            .addTag(workName)
            .build()

        WorkManager.getInstance(this).enqueue(workerRequest)
    }

    /**
     * Builds the sync chain for one task after a status-changing notification.
     * TaskStatus.resolveSyncAction compares the stored status with the status derived from the
     * notification type and picks the path. It returns null when no task is stored or when the
     * local path has no sessionManager.
     */
    private fun fetchTaskUpdate(
        currentTaskDetails2: CurrentTaskDetails2,
        type: NotificationType
    ): Observable<ServiceResponse<UpdateTasksResponseObject>>? {

        // Details without a task produce no work at all, and callers receive null.
        val currentTask = currentTaskDetails2.task ?: return null
        val newStatus = NotificationType.toTaskStatus(type)

        // UPDATE_LOCAL cancels the task from the list, clears the task cache, and reloads the task
        // before uploading it. Without the cache clear, getTaskById could return the pre-cancel
        // state.
        return if (TaskStatus.resolveSyncAction(currentTask.status, newStatus) == SyncAction.UPDATE_LOCAL) {

            val interactor = sessionManager
            interactor?.cancelTaskFromList(currentTask.taskId)
                ?.flatMapCompletable { Completable.fromAction(currentTaskSource::clearTaskCache) }
                ?.andThen(currentTaskSource.getTaskById(currentTask.taskId))
                ?.flatMapObservable { task ->
                    updateTaskCase.uploadTask(task).toObservable()
                }
        } else {

            // Every other sync action skips the cancel and uploads the stored task as it is.
            currentTaskSource.getTaskById(currentTask.taskId)
                .flatMapPublisher { task ->

                    updateTaskCase.uploadTask(task)
                }
                .toObservable()
        }
    }

    /**
     * Handles a planned-date change: it updates the stored dates, builds a text with old and new
     * values, and posts it under its own group. The first id in "pks" is the one acted on and
     * shown.
     */
    private fun handleTaskDataMessage(data: Map<String, String>, type: NotificationType) {

        val primitiveValues = JsonUtils.toLongArray(JSONArray(data["pks"]))

        // first() throws NoSuchElementException when pks is an empty array.
        val taskPk = primitiveValues.first().toString()

        val plannedDateChange =
            data.getValue("sub_type").uppercase()

        // sub_type must exist (getValue throws otherwise) and its uppercase form must name a
        // PlannedDateChange. For example, "change_planned_end_at" becomes CHANGE_PLANNED_END_AT.
        val changeType = PlannedDateChange.valueOf(plannedDateChange)
        // Absent date fields become empty strings instead of null before they reach the formatter
        // and the local update.
        val oldPlannedStartAt = data["old_planned_start_at"] ?: ""
        val newPlannedStartAt = data["new_planned_start_at"] ?: ""
        val oldPlannedEndAt = data["old_planned_end_at"] ?: ""
        val newPlannedEndAt = data["new_planned_end_at"] ?: ""

        // The local date update runs inside this block before the text is chosen. The block's
        // value is the string from the when, which becomes the message.
        val message = DateFormatter().let { formatter ->

            updatePlannedDatetime(changeType, primitiveValues.first(), newPlannedStartAt, newPlannedEndAt)

            when (changeType) {
                PlannedDateChange.CHANGE_PLANNED_START_AT -> {

                    getString(
                        R.string.planned_start_at, taskPk,
                        formatter.parseServerDateUTC(oldPlannedStartAt),
                        formatter.parseServerDateUTC(newPlannedStartAt)
                    )
                }

                PlannedDateChange.CHANGE_PLANNED_END_AT -> {

                    getString(
                        R.string.planned_end_at,
                        taskPk,
                        formatter.parseServerDateUTC(oldPlannedEndAt),
                        formatter.parseServerDateUTC(newPlannedEndAt)
                    )
                }

                PlannedDateChange.CHANGE_BOTH_PLANNED_DATETIME -> {

                    getString(
                        R.string.both_planned_datetime,
                        taskPk,
                        formatter.parseServerDateUTC(oldPlannedStartAt),
                        formatter.parseServerDateUTC(newPlannedStartAt),
                        formatter.parseServerDateUTC(oldPlannedEndAt),
                        formatter.parseServerDateUTC(newPlannedEndAt)
                    )
                }
            }
        }
        val intent = Intent(this, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(NotificationType::class.qualifiedName, type.ordinal)
            .putExtra("pks", primitiveValues)

        // With pks [42], the request code is 42, so repeat changes to one task update a single
        // PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this, primitiveValues.first().toInt(), intent,
            PendingIntentFlags.withImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )

        val notificationBuilder = showNotificationBuilder(
            getString(R.string.task_change_planned), message,
            pendingIntent, "CHANGE_PLANNED_DATE_TIME_KEY"
        )

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(random?.nextInt() ?: type.hashCode(), notificationBuilder.build())
        showSummaryNotification("CHANGE_PLANNED_DATE_TIME_KEY")
        // Published after the notification is posted, with the full id array and not just the
        // first id.
        notificationTaskNotifier.publish(type, primitiveValues)
    }

    /**
     * Handles task-assignment, task-status and epic messages from "pks". Per-id updates run as
     * merged Completables on io, errors are only printed, and every type, including unmatched
     * ones, is published at the end.
     */
    private fun handleEpicMessage(data: Map<String, String>, type: NotificationType) {

        val primitiveValues = JsonUtils.toLongArray(JSONArray(data["pks"]))

        when (type) {

            // Without a "user" field nothing is assigned, though the event is still published
            // below.
            NotificationType.TASK_ASSIGNED -> {

                data["user"]?.let { userId ->

                    Observable.fromIterable(primitiveValues.toList())
                        .flatMapCompletable { taskId ->
                            updateTaskCase.assignTask(taskId, userId)
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, Throwable::printStackTrace)
                }

            }

            // new_status arrives as a numeric string. It is converted with toInt, mapped through
            // taskStatusMapper and stored by enum name; a non-numeric value throws inside the Rx
            // chain and is printed.
            NotificationType.TASK_STATUS -> {

                data["new_status"]?.let { newStatus ->

                    Observable.fromIterable(primitiveValues.toList())
                        .flatMapCompletable { taskId ->
                            updateTaskCase.updateTaskStatus(
                                taskId,
                                taskStatusMapper.toStatus(newStatus.toInt()).name
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, Throwable::printStackTrace)
                }
            }

            NotificationType.EPIC_STATUS -> {

                val tasks = JSONArray(data["pks"])
                val message = getString(R.string.epic_change_status)

                showEpicNotification(tasks, type, message, primitiveValues)

                // The timestamp is taken once, so every epic in this message gets the same update
                // date.
                data["new_status"]?.let { newStatus ->

                    val date = DateFormatter().formatServerDate(Date())

                    // For each epic: store the new status, then load its tasks and run each task
                    // through epicUpdateTasks. Tasks are processed only after the status write
                    // completes.
                    Observable.fromIterable(primitiveValues.toList())
                        .flatMapCompletable { epicId ->

                            updateTaskCase
                                .updateEpicStatus(
                                    epicId,
                                    epicStatusMapper.toStatus(newStatus.toInt()).name,
                                    date
                                )
                                .andThen(updateTaskCase.getEpicTasks(epicId))
                                .flattenAsObservable { it }
                                .flatMapCompletable { task ->
                                    epicUpdateTasks(type, task)
                                }
                        }
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, Throwable::printStackTrace)
                }
            }

            NotificationType.EPIC_ADDED -> {

                val tasks = JSONArray(data["pks"])
                val message = getString(R.string.epic_new_added)

                showEpicNotification(tasks, type, message, primitiveValues)
            }

            // Deletes the epic tasks from taskDataSource first and then the matching tasks from
            // currentTaskSource in the background. The notification below is posted without
            // waiting for the deletes.
            NotificationType.EPIC_DELETED -> {

                taskDataSource
                    .deleteEpicTasks(primitiveValues.toList())
                    .andThen(currentTaskSource.deleteTasks(primitiveValues.toMutableList()))
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, Throwable::printStackTrace)

                val tasks = JSONArray(data["pks"])
                val message = getString(R.string.epic_deleted)

                showEpicNotification(tasks, type, message, primitiveValues)
            }

            else -> {}
        }

        // Runs after whichever branch matched, so listeners hear about the ids even for types that
        // have no branch here.
        notificationTaskNotifier.publish(type, primitiveValues)
    }

    /**
     * Prepares the service: it reads the domain, injects dependencies and registers with the push
     * component only when a domain exists, and always creates the Random used for notification
     * ids.
     */
    override fun onCreate() {

        super.onCreate()

        appConfig = AppPreferences(this)
        // A missing preferences object or a null or empty domain name both count as no domain.
        val hasDomain = !appConfig?.getDomainName().isNullOrEmpty()

        // Dependencies are only injected once a domain is configured
        sessionManager = if (hasDomain) {
            // Injection must run before component.handler is read, because the handler becomes
            // sessionManager, which fetchTaskUpdate uses.
            App.appComponent.inject(this)

            val component = App.instance.pushServiceComponent
            component.registerService(this)

            component.handler
        } else {
            null
        }
        // Created even without a domain, so notification ids are random whenever onCreate has run.
        random = Random()
    }

    /**
     * App resources are released before the platform tears the service down.
     */
    override fun onDestroy() {

        App.instance.releaseResources()

        super.onDestroy()
    }

    /**
     * Checks the domain again on every message, because it may have been set after onCreate.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        val hasDomain = !appConfig?.getDomainName().isNullOrEmpty()

        if (hasDomain) {
            // pushUseCase being initialized stands in for "already injected", so injection and the
            // sessionManager assignment happen at most once, while registerService runs on every
            // message.
            val injected = ::pushUseCase.isInitialized
            if (!injected) App.appComponent.inject(this)
            App.instance.pushServiceComponent.registerService(this)
            if (!injected) sessionManager = App.instance.pushServiceComponent.handler
        }

        LogUtils.logVerbose(logTag, "onMessageReceived remote message: ${remoteMessage.data}")

        // Messages are logged even without a domain, but they are dropped here before any
        // handling.
        if (!hasDomain) return

        handleRemoteMessage(remoteMessage)
    }

    /**
     * Sends a refreshed token only when a domain is configured. pushUseCase must already have been
     * injected by onCreate or onMessageReceived for this call to succeed.
     */
    override fun onNewToken(refreshedToken: String) {

        super.onNewToken(refreshedToken)

        val hasDomain = !appConfig?.getDomainName().isNullOrEmpty()

        if (hasDomain) {
            App.instance.pushServiceComponent.registerService(this)

            // Passes this service as the callback, so the result arrives at onSuccess or onError.
            pushUseCase.register(refreshedToken, this)
        }
    }

    /**
     * Called when the token registration started in onNewToken succeeds; it only logs.
     */
    override fun onSuccess(t: DevicePushRegistrationResponse) {

        LogUtils.logVerbose(logTag, "Device token registered")
    }

    /**
     * A failed registration is only logged at debug level; no retry is scheduled here.
     */
    override fun onError(err: ServiceError) {

        LogUtils.logDebug(logTag, err.toString())
    }
}
