package app.repository.task

import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import app.cache.BreadCrumbsInnerFormCache
import app.cache.TasksLocalCache
import app.db.entity.CurrentLocalTask
import app.form.model.TaskStatus
import app.media.FileManager
import app.media.FileNameGenerator
import app.prefs.AppPreferences
import app.storage.DirectoryProvider
import androidx.room.Room
import mapper.RemoteToDomainMapper
import mapper.ReportFormFieldTypeMapper
import mapper.ResultTypeMapper
import mapper.TaskEntityToUiMapper
import mapper.TaskFormResultResponseMapper
import mapper.TaskFormResultUiMapper
import mapper.TaskStatusMapper
import mapper.UpdateTasksModelMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The server's answer to a task upload, stored over the current task as the upload's answer is. */
@RunWith(RobolectricTestRunner::class)
class UploadAnswerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppRoomDataBase::class.java).allowMainThreadQueries().build()
    private val statuses = TaskStatusMapper()
    private val repository = CurrentTaskRepository(
        AppPreferences(context), TaskFormResultUiMapper(), RemoteToDomainMapper(statuses, ResultTypeMapper(), ReportFormFieldTypeMapper()),
        UpdateTasksModelMapper(TaskFormResultResponseMapper(ResultTypeMapper()), statuses), TaskEntityToUiMapper(),
        db.sortingFilterDao(), db.clientsDao(), BreadCrumbsInnerFormCache(), TasksLocalCache(),
        FileManager(context, FileNameGenerator(), DirectoryProvider(context)))

    @After
    fun close() = db.close()

    private fun stored(status: TaskStatus, startAt: String = "") = db.sortingFilterDao().insertTask(CurrentLocalTask(
        7, 0, "Pump", status, 0, "u1", "", "", "", "", true, 3, -1, "", -1, "", "", "u1", 0, emptyList(),
        startAt, startAt, "", 0, false, false, null))

    private fun answer(status: TaskStatus, startAt: String? = null) =
        repository.updateTasks(listOf(UpdateTasksResponse(pk = 7, startAt = startAt, status = statuses.toCode(status))), true)

    private fun task() = db.sortingFilterDao().getTaskById(7)!!.let { Triple(it.status, it.startAt, it.syncStatus) }

    @Test
    fun `an answer to an upload sent before a change keeps the change to be sent, one holding the task's status marks it synced, and the server's cancel wins`() {
        stored(TaskStatus.IN_PROGRESS, "2026-12-15T08:00:00") // started while the TODO upload was on its way
        answer(TaskStatus.TODO)
        assertEquals(Triple(TaskStatus.IN_PROGRESS, "2026-12-15T08:00:00", false), task())

        answer(TaskStatus.IN_PROGRESS, "2026-12-15T08:00:00")
        assertEquals(Triple(TaskStatus.IN_PROGRESS, "2026-12-15T08:00:00", true), task())

        stored(TaskStatus.TODO)
        answer(TaskStatus.CANCELLED)
        assertEquals(Triple(TaskStatus.CANCELLED, "", true), task())
        assertEquals(emptyList<Long>(), db.sortingFilterDao().observeUnsyncedCurrentTasks().blockingFirst().map { it.taskId })
    }
}
