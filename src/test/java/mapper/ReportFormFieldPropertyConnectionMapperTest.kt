package mapper

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldPropertyConnectionRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReportFormFieldPropertyConnectionMapperTest {

    @Test
    fun mapsTheRemoteLinkAndDatesAMissingCreationTime() {
        val stored = ReportFormFieldPropertyConnectionMapper()
            .transform(ReportFormFieldPropertyConnectionRemote(7, "on", "12", "34", null))

        assertEquals(7L, stored.id)
        assertEquals(12L, stored.reportFormFieldId)
        assertEquals(34L, stored.propertyId)
        assertEquals("on", stored.value)
        assertTrue(stored.createdAt.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
    }
}
