package app.tasks3

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.access.ResourceProvider
import app.date.DateFormatter
import app.date.TaskDateLocalizer
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.repository2.TasksLocalDataSource
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import app.tasks5.DueState
import app.tasks5.TaskFilter
import app.taskfilter.TaskStatusDisplay
import app.tasks5.clients
import app.tasks5.dueState
import app.tasks5.period
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the individual task list applies to the stored tasks: dates, statuses, due state, CRM choices, order. */
@RunWith(RobolectricTestRunner::class)
class TaskListInteractorTest {

    private val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private fun day(offset: Int, hour: Int = 12) =
        serverFormat.format(java.util.Date(System.currentTimeMillis() / 86_400_000 * 86_400_000 + offset * 86_400_000L + hour * 3_600_000L))

    private fun task(id: Long, start: String, end: String = start, status: TaskStatus = TaskStatus.TODO, clientId: Long? = null) = TaskModel(
        taskId = id, epicId = 0, name = "task $id", status = status, cancelFormId = 0, creatorUserId = "",
        plannedStartAtDateTime = start, createdAt = "", updatedAt = "", isActive = true, locationText = "",
        locationName = "", contactsNameList = null, mainTaskId = null, description = "", linkedTaskId = null,
        plannedEndAtDate = end, assigneeUserId = null, reportMainFormId = 0, reportFormIds = emptyList(),
        startAt = "", endAt = "", duration = 0, syncStatus = true, assignedFirstName = null,
        assignedSecondName = null, clientId = clientId, type = 1
    )

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun shown(stored: List<TaskModel>, filter: TaskFilter, inProgress: TaskModel? = null): List<Long> {
        val formatter = DateFormatter()
        val source = answering<TaskLocalDataSource> { if (it == "observeTasks") Flowable.just(stored) else inProgress }
        val schedulers = object : SchedulerProvider {
            override fun ui() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
            override fun computation() = Schedulers.trampoline()
        }
        val interactor = TaskListInteractor(source, formatter, TaskDateLocalizer(formatter), ResourceProvider(RuntimeEnvironment.getApplication()),
            TaskDateListSeparator(formatter, answering<TasksLocalDataSource> { null }), schedulers, DateFormatCache())
        return interactor.loadFilteredTasks(filter).blockingFirst().map { it.taskId }
    }

    private val tasks = listOf(task(1, day(-1)), task(2, day(0)), task(3, day(1)), task(4, day(0), status = TaskStatus.CANCELLED))

    @Test
    fun aRangeKeepsTheTasksPlannedWithinItAndOneDayKeepsAllPlannedUpToThatDay() {
        val range = TaskFilter("range").apply { period = 0 } // today to today
        assertEquals(listOf(2L, 4L), shown(tasks, range))

        val oneDay = TaskFilter("one").apply { period = 1 }
        assertEquals(listOf(1L, 2L, 4L), shown(tasks, oneDay))

        oneDay.clearStatuses()
        oneDay.addStatus(TaskStatusDisplay.TODO)
        assertEquals(listOf(1L, 2L), shown(tasks, oneDay))
    }

    @Test
    fun theDueStateAndTheChosenCompaniesNarrowTheList() {
        val stored = listOf(task(1, day(-1, 1), end = day(-1, 2), clientId = 10), task(2, day(0, 3), end = day(1), clientId = 20)) // 1 ended yesterday

        assertEquals(listOf(1L), shown(stored, TaskFilter("a").apply { period = 1; dueState = DueState.OVERDUE }))
        assertEquals(listOf(2L), shown(stored, TaskFilter("b").apply { period = 1; dueState = DueState.NOT_OVERDUE }))
        assertEquals(listOf(2L), shown(stored, TaskFilter("c").apply { period = 1; clients = listOf(CrmItem("20", "Südhaus")) }))
    }

    @Test
    fun tasksAreOrderedByPlannedEndWithTheTaskInProgressFirst() {
        val stored = listOf(task(1, day(0, 1), end = day(0, 9)), task(2, day(0, 2), end = day(0, 5)), task(3, day(0, 3), status = TaskStatus.IN_PROGRESS))
        val filter = TaskFilter("order").apply { period = 1 }

        assertEquals(listOf(2L, 1L), shown(stored.take(2), filter))
        assertEquals(listOf(3L, 2L, 1L), shown(stored, filter, inProgress = stored[2]))
    }
}
