package app.taskdetail

import app.form.model.TaskStatus
import app.forms.TaskByIdRepository
import app.localdata.TaskDetail2
import app.localdata.TaskLocal
import app.tasks.TaskLocalDataSource
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TaskDetailPresenterTest {

    private val shown = mutableListOf<TaskStatus>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskDetailView::class.java)) { proxy, method, args ->
        when (method.name) {
            "showTask" -> shown += args[0] as TaskStatus
            "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
            "equals" -> return@newProxyInstance proxy === args[0]
        }
        null
    } as TaskDetailView

    @Before
    fun ioOnTheTestThread() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    /** The local store answers every task id with the given detail. */
    private fun presenterFor(detail: TaskDetail2): TaskDetailPresenter {
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskLocalDataSource::class.java)) { _, method, _ ->
            if (method.name == "observeTaskSummary") Single.just(detail) else null
        } as TaskLocalDataSource
        return TaskDetailPresenter(TaskByIdRepository(store)).also { it.attachView(view) }
    }

    @Test
    fun theLinkedTasksStatusReachesTheScreen() {
        val detail = TaskDetail2().apply { task = task(TaskStatus.ON_PAUSE) }

        presenterFor(detail).loadTaskStatus(12)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(TaskStatus.ON_PAUSE), shown)
    }

    @Test
    fun aDetailWithoutATaskLeavesTheStatusAlone() {
        presenterFor(TaskDetail2()).loadTaskStatus(12)
        ShadowLooper.idleMainLooper()

        assertTrue(shown.isEmpty())
    }

    private fun task(status: TaskStatus) = TaskLocal(
        taskId = 12, epicId = 0, name = "Pump", status = status, cancelFormId = 0, creatorUserId = "u1",
        plannedStartAtDate = "", plannedStartAtDateEmpty = "", plannedStartAtTimeEmpty = "", createdAt = "", updatedAt = "",
        isActive = true, locationId = 3, mainTaskId = null, description = "", linkedTaskId = null, plannedEndAtDate = "",
        assigneeUserId = null, reportMainFormId = 0, reportFormIds = emptyList(), startAt = "", endAt = "", duration = 0,
        syncStatus = false, assignedUser = "u1", assets = emptyList(), contacts = emptyList(), nameSearch = "pump",
        isAllDay = false, type = null)
}
