package mapper

import app.localdata.TimeSheetTaskDraft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LogDayMapperTest {

    private fun draft(id: Long, latitude: Double?, longitude: Double?) =
        TimeSheetTaskDraft(id, null, 1_700_000_000, "device", 1, 2, latitude, longitude, false)

    @Test
    fun eachDayLogIsSentWithAPointOnlyWhenBothCoordinatesAreKnown() {
        val remote = LogDayMapper().toLogDayList(listOf(draft(1, 51.5, -0.1), draft(2, 51.5, null)))

        assertEquals(listOf(1L, 2L), remote.map { it.id })
        assertEquals(listOf(51.5, -0.1), remote[0].point!!.coordinates)
        assertNull(remote[1].point)
    }
}
