/*
 * Wraps the task-list form's remote calls, local task lookups and date handling behind one object
 * for a create-or-edit task screen. Remote create, update and form-template requests are returned
 * as Rx streams for the caller to subscribe to, while loadTask subscribes itself and reports back
 * through TaskCallback. Subscriptions from loadTask live in the shared CompositeDisposable, so
 * disposing it stops pending loads and blocks new ones. Updates can trigger local deletion of
 * tasks the server flags as wrongly assigned, using the same use case as removeOldTask.
 */
package app.task.create

import app.repository2.TasksLocalDataSource
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.comments3.userDao
import app.taskform.userId
import app.taskform.taskDao
import app.tasks3.TaskListUseCase
import app.date.DateFormatter
import app.localdata.TaskDetail
import mapper.CreateTaskListRequestMapper
import mapper.TaskTemplateListMapper
import app.task.ui.TaskAttributesSelection
import java.util.Calendar
import java.util.Date
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListResponse

class CreateTaskListInteractor(
        private val settingsUseCase: UserRepository,
        private val dateFormatter: DateFormatter,
        private val createTaskRemoteDataSource: TaskListApi,
        private val tasksLocalDataSource: TasksLocalDataSource,
        private val tasksDataSource: TaskLocalDataSource,
        private val schedulers: SchedulerProvider,
        private val removeOldTaskUserCase: TaskListUseCase,
        private val compositeDisposable: CompositeDisposable,
        private val taskAttributesMapper: CreateTaskListRequestMapper,
        private val usersDataSource: UserDataSource,
        private val taskTemplateListMapper: TaskTemplateListMapper
) {

    /**
     * Holds only the most recent loadTask subscription; the composite keeps every one of them for
     * disposal.
     */
    private lateinit var disposable: Disposable

    fun createTaskList(
            attributesSelection: TaskAttributesSelection
    ): Single<CreateTaskListResponse> {
        val createTaskRequest =
                taskAttributesMapper.toCreateRequest(attributesSelection)
        // Runs the request on the IO scheduler and leaves the observing thread to the caller.
        return createTaskRemoteDataSource.createTaskList(
                taskAttributesMapper.toCreateRequest(attributesSelection)
        ).subscribeOn(schedulers.io())
    }

    fun getCurrentUserAssignee(): CreateTaskListAssigneeModel {
        val user = usersDataSource.userDao
        return user.let { userDao ->
            CreateTaskListAssigneeModel(
                    userDao.userId.replace("-", ""),
                    userDao.firstName,
                    userDao.lastName,
                    userDao.avatar,
                    true
            )
        }
    }

    /**
     * Maps the raw template list into the form model off the main thread, then delivers it on the
     * UI scheduler.
     */
    fun loadTaskForm(): Maybe<CreateTaskListFormModel> {
        return createTaskRemoteDataSource.getResultsForms()
                .subscribeOn(schedulers.io())
                .map(taskTemplateListMapper::map)
                .observeOn(schedulers.ui())
    }

    fun loadTask(taskId: Long, taskCallback: TaskCallback) {
        // Once the composite is disposed, the call does nothing and the callback never fires.
        if (!compositeDisposable.isDisposed) {
            disposable = tasksLocalDataSource.getTaskRecord(taskId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeWith(object : DisposableSingleObserver<TaskDetail>() {
                        override fun onSuccess(task: TaskDetail) {
                            // The loaded record gets its syncInfo from the local task source
                            // before the callback sees it.
                            task.syncInfo = tasksDataSource.taskDao
                            taskCallback.onTaskLoaded(task)
                        }

                        override fun onError(e: Throwable) {
                            // Failures are only printed, so the callback is not called on error.
                            e.printStackTrace()
                        }

                    })
            compositeDisposable.add(disposable)
        }
    }

    fun updateTaskList(
            taskId: Long,
            attributesSelection: TaskAttributesSelection
    ): Single<CreateTaskListResponse?> {
        val createTaskRequest =
                taskAttributesMapper.toCreateRequest(attributesSelection)
        // The response is passed through unchanged whether or not deletions were triggered.
        return createTaskRemoteDataSource.updateTaskList(taskId, createTaskRequest)
                .flatMap { response ->
                    if (response.isIncorrectAssigned) {
                        // Each deletion is subscribed fire-and-forget, so its outcome neither
                        // delays nor fails the returned Single.
                        response.taskIds?.forEach { removeOldTaskUserCase.deleteTask(it).subscribe() }
                    }
                    Single.just(response)
                }
                .subscribeOn(schedulers.io())
    }

    fun getCurrentCalendar(): Calendar = dateFormatter.formatCurrentCalendar()

    fun parseDate(dateStr: String): String = dateFormatter.formatCreateTaskDate(dateStr)

    fun parseTime(timeString: String): Pair<Int, Int> = dateFormatter.parseShortTimeOfDay(timeString)

    fun getCurrentTime(): Pair<Int, Int> = dateFormatter.currentHourMinute()

    fun isSettingEnabled(): Boolean = settingsUseCase.isOnline

    fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String =
            dateFormatter.formatDateOf(year, monthOfYear, dayOfMonth)

    fun formatTime(hourOfDay: Int, minute: Int): String =
            dateFormatter.formatShortTime(hourOfDay, minute)

    fun combineDateTime(date: String, time: String): Date {
        return taskAttributesMapper.parseDateTime(date, time)
    }

    /**
     * This is the same delete that updateTaskList runs for incorrectly assigned tasks.
     * It succeeds once the local copy is gone (deleteTask's own flag tells whether the task was completed).
     */
    fun removeOldTask(taskId: Long): Observable<Boolean> = removeOldTaskUserCase.deleteTask(taskId).map { true }

}
