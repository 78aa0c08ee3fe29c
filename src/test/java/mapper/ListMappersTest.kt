package mapper

import aldalia.com.aldalia.data.model.entities.remote.AssetsItemRemote
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import app.form.model.TaskStatus
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ListMappersTest {

    @Test
    fun aRemoteAssetWithoutIdIsStoredUnderIdZeroWithItsName() {
        val stored = AssetRemoteMapper().transform(
            Gson().fromJson("""{"name": "Boiler", "location": 7, "serial_number": "SN-1"}""", AssetsItemRemote::class.java)
        )

        assertEquals(0L, stored.pk)
        assertEquals("Boiler", stored.name)
        assertEquals(7, stored.location)
        assertEquals("SN-1", stored.serialNumber)
        assertFalse(stored.isActive)
    }

    @Test
    fun anAssigneePageKeepsItsPagingAndStartsUnselected() {
        val response = Gson().fromJson(
            """{"count": 1, "size": 20, "next_page": null, "previous_page": 2,
               "results": [{"user": "ab-12", "first_name": "Ann", "last_name": "Lee"}]}""",
            CreateTaskListAssigneeResponse::class.java
        )

        val wrapper = AssigneeListMapper().buildAssigneeWrapper(null, response)

        assertEquals("", wrapper.searchQuery)
        assertEquals(2, wrapper.previousPage)
        assertEquals("ab-12", wrapper.results[0].user)
        assertEquals("Lee", wrapper.results[0].secondName)
        assertEquals(false, wrapper.results[0].isSelected)
    }

    @Test
    fun aTaskUpdateWithoutFieldsGetsItsDefaults() {
        val model = UpdateTasksModelMapper(TaskFormResultResponseMapper(ResultTypeMapper()), TaskStatusMapper())
            .transform(UpdateTasksResponse())

        assertEquals(-1, model.pk)
        assertTrue(model.isExist)
        assertEquals(TaskStatus.NONE, model.status)
        assertTrue(model.taskBelmeLia.isEmpty())
    }
}
