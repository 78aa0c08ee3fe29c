package app.task.create

import app.repository2.TasksLocalDataSource
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks3.TaskListUseCase
import app.date.DateFormatter
import app.localdata.TaskDetail
import mapper.CreateTaskListRequestMapper
import mapper.TaskTemplateListMapper
import app.task.ui.TaskAttributesSelection
import java.util.Calendar
import java.util.Date
import m8.j_2
import m8.o_2
import m8.u_2
import p8.b_2
import p8.c_2
import h9.a_2
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListResponse

/**
 * Loads, creates and updates task lists for the create screen. Remote calls go through
 * createTaskRemoteDataSource and local reads go through the two task data sources.
 */
class CreateTaskListInteractor(
        private val settingsUseCase: UserRepository,
        private val dateFormatter: DateFormatter,
        private val createTaskRemoteDataSource: TaskListApi,
        private val tasksLocalDataSource: TasksLocalDataSource,
        private val tasksDataSource: TaskLocalDataSource,
        private val schedulers: SchedulerProvider,
        private val removeOldTaskUserCase: TaskListUseCase,
        private val compositeDisposable: b_2,
        private val taskAttributesMapper: CreateTaskListRequestMapper,
        private val usersDataSource: UserDataSource,
        private val taskTemplateListMapper: TaskTemplateListMapper
) {

    private lateinit var disposable: c_2

    fun createTaskList(
            attributesSelection: TaskAttributesSelection
    ): u_2<CreateTaskListResponse> {
        val createTaskRequest =
                taskAttributesMapper.toCreateRequest(attributesSelection)
        return createTaskRemoteDataSource.createTaskList(
                taskAttributesMapper.toCreateRequest(attributesSelection)
        ).D(schedulers.io())
    }

    fun getCurrentUserAssignee(): CreateTaskListAssigneeModel {
        val user = usersDataSource.userDao
        // The assignee id is the user id with every hyphen removed, so "ab-12-cd" becomes
        // "ab12cd". The trailing true marks this assignee as the current user.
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

    fun loadTaskForm(): j_2<CreateTaskListFormModel> {
        return createTaskRemoteDataSource.getResultsForms()
                .w(schedulers.io())
                .p(taskTemplateListMapper::map)
                .q(schedulers.ui())
    }

    fun loadTask(taskId: Long, taskCallback: TaskCallback) {
        // Once compositeDisposable is disposed, no load starts and taskCallback is never called.
        if (!compositeDisposable.isDisposed) {
            disposable = tasksLocalDataSource.getTaskRecord(taskId)
                    .D(schedulers.io())
                    .x(schedulers.ui())
                    .E(object : a_2<TaskDetail>() {
                        override fun onSuccess(task: TaskDetail) {
                            // syncInfo is set from tasksDataSource before the callback, so the
                            // receiver always sees it filled.
                            task.syncInfo = tasksDataSource.taskDao
                            taskCallback.onTaskLoaded(task)
                        }

                        // A failed load is only printed. taskCallback gets no call, so callers
                        // must not wait for one.
                        override fun a(e: Throwable) {
                            e.printStackTrace()
                        }

                    })
            // Adding the load to compositeDisposable ties it to that container's lifetime.
            compositeDisposable.c(disposable)
        }
    }

    fun updateTaskList(
            taskId: Long,
            attributesSelection: TaskAttributesSelection
    ): u_2<CreateTaskListResponse?> {
        val createTaskRequest =
                taskAttributesMapper.toCreateRequest(attributesSelection)
        return createTaskRemoteDataSource.updateTaskList(taskId, createTaskRequest)
                .o { response ->
                    if (response.isIncorrectAssigned) {
                        // When the server flags an incorrect assignment, each listed task id is
                        // deleted locally, one blocking call per id, before the response is passed
                        // on. A null taskIds list deletes nothing.
                        response.taskIds?.forEach { removeOldTaskUserCase.deleteTask(it).f0() }
                    }
                    u_2.v(response)
                }
                .D(schedulers.io())
    }

    fun getCurrentCalendar(): Calendar = dateFormatter.formatCurrentCalendar()

    fun parseDate(dateStr: String): String = dateFormatter.formatCreateTaskDate(dateStr)

    fun parseTime(timeString: String): Pair<Int, Int> = dateFormatter.parseShortTimeOfDay(timeString)

    fun getCurrentTime(): Pair<Int, Int> = dateFormatter.currentHourMinute()

    /**
     * This is the online state from settingsUseCase, not a stored setting value.
     */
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
     */
    fun removeOldTask(taskId: Long): o_2<Boolean> = removeOldTaskUserCase.deleteTask(taskId)

}
