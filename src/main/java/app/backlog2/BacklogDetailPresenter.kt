/*
 * Presenter for a backlog task detail screen. loadTask fetches the task, decides from the user and
 * the status whether to check the local copy, and then shows either a report form or the planned
 * dates. Notification and task-update streams call loadTask again. They share taskId and
 * downloadState with it. The loadFailed flag tracks which button is shown, and onRefresh reads it
 * to pick between syncing the task and opening it. onAttach sets up the subscriptions and the
 * products listener, which onDestroy removes.
 */
package app.backlog2

import android.graphics.drawable.Drawable
import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.access.ResourceProvider
import app.command.CommandSender
import app.constants.TaskResultEvent
import app.form.model.TaskStatus
import app.localdata.TaskDetail2
import app.logs.SyncCoordinator
import app.model.NotificationType
import app.navigation.screens.ProductStore
import app.task.TaskReportMapper
import app.tasks.ui.TaskViewModel
import app.tasks5.TaskFilter
import createtask.products2
import java.io.IOException
import report.FormStructure
import model.ReportField
import taskdetail.FieldType as ReportFormType
import mapper.TaskStatusMapper
import notification2.NotificationRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail

class BacklogDetailPresenter(
        private val router: CommandSender,
        private val isFullScreen: Boolean,
        private val errorHandler: ErrorHandler,
        private val backlogDetailInteractor: TaskReportMapper,
        private val productsManager: ProductStore,
        private val notificationTaskNotifier: NotificationRelay,
        private val tasksListInteractor: TaskViewModel,
        private val profileInteractor: SyncCoordinator,
        private val taskFilter: TaskFilter,
        private val resourceManager: ResourceProvider,
        private val preferencesManager: PermissionChecker
) : BasePresenter<BacklogDetailView>() {

    /**
     * Set by the last successful load; menu actions do nothing while it is null.
     */
    private var taskDetail: TaskDetail? = null
    /**
     * Built only for tasks with a finished status; while null, onTaskResult ignores inner-form
     * results.
     */
    private var currentReportForm: FormStructure? = null
    private var taskId: Long = 0
    /**
     * True while the download button is shown, false while the go-to-task button is shown;
     * onRefresh branches on it.
     */
    private var loadFailed = false
    /**
     * Holds the last notification type other than NONE, so a NONE notification never clears an
     * unavailable state.
     */
    private var downloadState = NotificationType.NONE
    /**
     * Stack of opened inner-form result ids: onTaskResult pushes onto it and clearResults pops
     * from it.
     */
    private val resultIds: MutableList<String> = ArrayList()
    /**
     * Icons and strings are resolved once, when the presenter is constructed.
     */
    private val downloadIcon: Drawable? = resourceManager.loadDrawable(aldalia.com.aldalia.R.drawable.ic_status_download)
    private val checkIcon: Drawable? = resourceManager.loadDrawable(aldalia.com.aldalia.R.drawable.ic_status_check)
    private val downloadStatusText = resourceManager.loadString(aldalia.com.aldalia.R.string.task_download_status)
    private val loadedStatusText = resourceManager.loadString(aldalia.com.aldalia.R.string.task_loaded_status)
    private val downloadText = resourceManager.loadString(aldalia.com.aldalia.R.string.task_download)
    private val goToTaskText = resourceManager.loadString(aldalia.com.aldalia.R.string.task_go_to_task)
    private val deletedText = resourceManager.loadString(aldalia.com.aldalia.R.string.task_deleted)
    private val unavailableText = resourceManager.loadString(aldalia.com.aldalia.R.string.task_unavailable)
    /**
     * One instance is registered in onAttach and removed in onDestroy. Only the first product
     * named task_comment counts; if there is none, comment visibility stays as it was.
     */
    private val productsCallback by lazy {
        { products: List<Product> ->
            products.firstOrNull { it.name == "task_comment" }?.let { setCommentEnabled(it.value.toBoolean()) }
            Unit
        }
    }

    private fun loadTaskList() {
        // When offline, the method returns without showing the loading state or changing the
        // button.
        if (!tasksListInteractor.isNetworkAvailable) {
            return
        }

        // Syncs only this task's id; success switches to the go-to-task button, and errors go to
        // handleError.
        addDisposable(
                tasksListInteractor.syncTasksForFilter(taskFilter, listOf(taskId))
                        .doOnSubscribe { onLoadingStart(it) }
                        .doFinally { onLoadingEnd() }
                        .subscribe({
                            onDownloadCompleted()
                        }, {
                            onLoadError(it)
                        })
        )
    }

    /**
     * A successful local lookup means the task is present, so the go-to-task button is shown; a
     * failed lookup shows the download button.
     */
    private fun onTaskDetailLoaded(taskDetail: TaskDetail2) {
        showGoToTaskButton()
    }

    private fun onTaskLoadFailed(error: Throwable) {
        showDownloadStatus()
    }

    private fun loadTaskStatus() {
        addDisposable(
                tasksListInteractor
                        .getTaskDetails(taskId)
                        .subscribe({
                            onTaskDetailLoaded(it)
                        }, {
                            onTaskLoadFailed(it)
                        })
        )
    }

    private fun onTaskLoaded(taskDetail: TaskDetail) {
        this.taskDetail = taskDetail
        val status = TaskStatusMapper().map(taskDetail.status)
        val user = profileInteractor.tasks.userId
        // Only the assigned user, with a task that is neither completed nor cancelled (wait-files
        // variants included), gets the local status check; anyone else has the download button
        // hidden.
        if (user == taskDetail.assignedUser?.user
                && status != TaskStatus.COMPLETED
                && status != TaskStatus.COMPLETED_WAIT_FILES
                && status != TaskStatus.CANCELLED
                && status != TaskStatus.CANCELLED_WAIT_FILES) {
            loadTaskStatus()
        } else {
            view().hideDownloadButton()
        }

        // Rendering runs whichever branch was taken above.
        applyTaskDetail(taskDetail)

        view().run {
            showTaskInfo(taskDetail)
            showTaskContent()
        }
    }

    private fun applyTaskDetail(taskDetail: TaskDetail) {
        // A finished task with no form structure still falls back to dates; for example, if
        // buildFormStructure returns null, showDates is called.
        if (backlogDetailInteractor.isStatusFinished(taskDetail.status)) {
            currentReportForm = backlogDetailInteractor.buildFormStructure(taskDetail)
            currentReportForm?.let {
                showReportForm(it, taskDetail)
            } ?: run {
                showPlannedDates(taskDetail)
            }
        } else {
            showPlannedDates(taskDetail)
        }
    }

    private fun showPlannedDates(taskDetail: TaskDetail) {
        // Arguments go in this order: planned start, planned end, actual start, actual end.
        view().showDates(backlogDetailInteractor.convertDateTime(taskDetail.plannedStartAt),
                backlogDetailInteractor.convertDateTime(taskDetail.plannedEndAt),
                backlogDetailInteractor.convertDateTime(taskDetail.startAt),
                backlogDetailInteractor.convertDateTime(taskDetail.endAt))
    }

    private fun showReportForm(formStructure: FormStructure, taskDetail: TaskDetail) {
        // The !! throws if the task type has no matching form type; a null index marks the
        // top-level group.
        val fields = backlogDetailInteractor.buildFieldsForGroup(
                formStructure.group,
                formStructure, taskDetail.mainReportForm, ReportFormType.fromType(taskDetail.type)!!, null)
        view().setReportForm(fields, formStructure.group.name)
        view().showReportFormContent()
        view().hideReportFormLoading()
    }

    private fun showGoToTaskButton() {
        loadFailed = false
        view().setButton(checkIcon, loadedStatusText, goToTaskText)
    }

    private fun showDownloadStatus() {
        loadFailed = true
        view().setButton(downloadIcon, downloadStatusText, downloadText)
    }

    private fun handleError(error: Throwable) {
        // Order sets precedence: an unavailable download state shows its status even when the
        // error is an IOException.
        when {
            NotificationType.isUnavailable(downloadState) -> {
                view().showStatus(unavailableText)
            }
            error is IOException -> {
                view().showNetworkError()
            }
            else -> {
                errorHandler.handleError(error, {
                    view().showError(it)
                })
            }
        }
    }

    private fun subscribeNotifications() {
        addDisposable(
                notificationTaskNotifier.subject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // The first element is the notification type; the second is an
                            // optional list of task ids, of which only the first is acted on.
                            val notificationType = it.first
                            if (notificationType != NotificationType.NONE) {
                                downloadState = notificationType
                            }
                            it.second?.let {
                                handleTaskChange(notificationType, it.first())
                            }
                        }
        )
    }


    private fun handleTaskChange(type: NotificationType, taskId: Long) {
        // Planned-datetime changes reload only when they concern the displayed task; deleted
        // notifications show the deleted status only for the displayed task.
        if (type == NotificationType.TASK_CHANGE_PLANNED_DATETIME) {
            // Reloads only when the notification concerns the task currently on screen.
            if (taskId == this.taskId) {
                loadTask(taskId)
            }
        } else if (NotificationType.isDeleted(type)) {
            if (taskId == this.taskId) {
                view().showStatus(deletedText)
            }
        }
    }

    private fun subscribeTaskUpdates(taskId: Long) {
        addDisposable(tasksListInteractor.observeTaskById(taskId).subscribe { event ->
            if (NotificationType.isUnavailable(downloadState)) {
                loadTask(taskId)
            }
        })
    }

    fun loadTask(taskId: Long) {
        // Stored before the request starts, so notifications that arrive during loading compare
        // against the new id.
        this.taskId = taskId
        backlogDetailInteractor
                .getTaskDetailObservable(taskId)
                .doOnSubscribe { onTaskLoadingStart(it) }
                .doFinally { onTaskLoadingEnd() }
                .subscribe(
                        { onTaskLoaded(it) },
                        { onTaskLoadError(it) }
                )
                .run(::addDisposable)
    }

    fun onCloseClicked() {
        // The reset is sent in every case; the screen itself closes only in full-screen mode.
        router.sendReset()
        if (isFullScreen) {
            view().closeScreen()
        }
    }

    fun onTaskResult(taskResultData: ReportField) {
        // Only inner-form results are handled, and only once a report form has been built.
        if (taskResultData.type == ReportFormType.INNER_FORM || taskResultData.type == ReportFormType.INNER_REPEATABLE_FORM) {
            currentReportForm?.let {
                val fields = backlogDetailInteractor.buildFieldsForGroup(
                        backlogDetailInteractor.getReportFormGroup(taskResultData.formId, it),
                        it, taskResultData.formId, taskResultData.type, taskResultData.index)
                // The id is pushed before sending, so the event carries the full stack including
                // the new entry.
                resultIds.add(taskResultData.id)
                router.sendProperty(TaskResultEvent(fields, taskResultData.id, resultIds))
            }
        }
    }

    fun clearResults() {
        // Throws NoSuchElementException if called with no pushed result id.
        resultIds.removeLast()
    }

    fun onMenuItemSelected(itemId: Int) {
        // Item 0 re-renders, 1 opens the form and 2 goes to the task; other ids are ignored, and
        // nothing happens before a task loads.
        taskDetail?.let {
            when (itemId) {
                0 -> {
                    applyTaskDetail(it)
                }
                1 -> {
                    view().openTaskForm(it)
                }
                2 -> {
                    view().goToTask(it.pk)
                }
            }
        }
    }

    fun onRefresh() {
        // After a failed local lookup, refresh retries the download; otherwise it opens the task
        // by its id.
        if (loadFailed)
            loadTaskList()
        else
            view().showTask(taskId)
    }

    override fun onDestroy() {
        super.onDestroy()
        productsManager.removeProductsListener(productsCallback)
    }

    override fun onAttach() {
        super.onAttach()
        subscribeNotifications()
        // A missing product or value leaves comments enabled; a value other than "true"
        // (case-insensitive) disables them.
        val config = productsManager.products2.firstOrNull { it.name == "task_comment" }?.value
        setCommentEnabled(config?.toBoolean() ?: true)
        productsManager.addProductsListener(productsCallback)
        // Observes whatever taskId holds at attach time, which is 0 if loadTask has not run yet.
        subscribeTaskUpdates(taskId)
    }

    private fun setCommentEnabled(enabled: Boolean) {
        // The comment shows only when both the product flag and the permission check allow it.
        if (enabled && preferencesManager.canViewComment())
            view().showComment()
        else
            view().hideComment()
    }

    private fun onLoadingStart(c: Disposable) {
        view().setLoading(true)
    }

    private fun onLoadingEnd() {
        view().setLoading(false)
    }

    private fun onDownloadCompleted() {
        showGoToTaskButton()
    }

    private fun onLoadError(error: Throwable) {
        handleError(error)
    }

    /**
     * Both load paths toggle the same loading indicator, so whichever finishes first clears it.
     */
    private fun onTaskLoadingStart(c: Disposable) {
        view().setLoading(true)
    }

    private fun onTaskLoadingEnd() {
        view().setLoading(false)
    }

    private fun onTaskLoadError(error: Throwable) {
        handleError(error)
    }

}
