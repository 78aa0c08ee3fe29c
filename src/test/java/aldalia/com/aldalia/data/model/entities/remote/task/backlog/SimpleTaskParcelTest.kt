package aldalia.com.aldalia.data.model.entities.remote.task.backlog

import aldalia.com.aldalia.data.model.entities.remote.ClientLocation
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import android.os.Parcel
import app.form.model.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimpleTaskParcelTest {

    @Test
    fun backlogTaskComesBackFromItsParcelWithItsParcelizedLocation() {
        val location = ResultsLocation(3, ClientLocation(7, "Client", null, 3L, true), "Depot", "Main st. 1",
            null, 1, 2, "Main st.", "1", "1000", false)
        val task = SimpleTask(42L, "Check pump", location, null, "2015-06-01", "10:00", null, 1,
            TaskStatus.TODO, null, 5L, false, true, "a@b.c", null)

        val parcel = Parcel.obtain()
        task.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = SimpleTask.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(42L, read.pk)
        assertEquals(location, read.location)
        assertEquals(TaskStatus.TODO, read.taskStatus)
        assertEquals(5L, read.epic)
        assertEquals("a@b.c", read.email)
        assertNull(read.assignedUser)
        assertNull(read.contacts)
    }
}
