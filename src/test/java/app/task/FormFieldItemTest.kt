package app.task

import android.os.Parcel
import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldRemote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormFieldItemTest {

    @Test
    fun repeatedFieldKeepsItsFieldAndCustomIdThroughAParcel() {
        val field = ReportFormFieldRemote("2020-01-01", null, null, 4, 12, true, "Photos", listOf(1L), 3, 8, "2020-01-02")
        val parcel = Parcel.obtain()
        FormFieldItem(field, 2).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        val read = FormFieldItem.CREATOR.createFromParcel(parcel)

        assertEquals(field, read.formField)
        assertEquals(2, read.customId)
    }
}
