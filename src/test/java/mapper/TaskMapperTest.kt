package mapper

import aldalia.com.aldalia.data.model.entities.remote.task.TaskRemote
import app.form.model.TaskStatus
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskMapperTest {

    private fun remote(status: Int) = Gson().fromJson(
        """{"id": 5, "name": "Pump check", "status": $status, "creator": "u-1", "created_at": "c", "updated_at": "u",
           "planned_start_at": "2024-01-10 09:00", "is_active": true, "location": 12, "main_cancel_form": 3,
           "main_report_form": 4, "report_forms": [4, 6]}""",
        TaskRemote::class.java
    )

    @Test
    fun aSyncedTaskReachesTheTaskListModel() {
        val model = TaskDomainToUiMapper().transform(TaskMapper(TaskStatusMapper()).transform(remote(1)))

        assertEquals(5L, model.taskId)
        assertEquals(TaskStatus.TODO, model.status)
        assertEquals(3L, model.cancelFormId)
        assertEquals("12", model.locationText)
        assertEquals(4L, model.reportMainFormId)
        assertEquals(listOf(4L, 6L), model.reportFormIds)
        assertEquals(-1L, model.duration)
        assertNull(model.linkedTaskId)
        assertTrue(model.syncStatus)
    }

    @Test
    fun aTaskInProgressWithoutLocalTasksIsPausedAndNotSynced() {
        val task = TaskMapper(TaskStatusMapper()).transformWithTaskFlag(remote(4), hasTasks = false)

        assertEquals(TaskStatus.ON_PAUSE, task.status)
        assertFalse(task.syncStatus)
    }
}
