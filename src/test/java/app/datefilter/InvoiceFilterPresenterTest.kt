package app.datefilter

import app.command.CommandHolder
import app.form.model.TaskStatus
import app.progressscreen.InvoiceDateRange
import invoice.usecase.DateFormatHelper
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvoiceFilterPresenterTest {

    private val range = InvoiceDateRange()
    private val helper = DateFormatHelper()
    private val view = RecordingView()
    private val presenter = InvoiceFilterPresenter(CommandHolder.create().host, range, helper).apply { attachView(view) }

    @Test
    fun aStartAfterTheEndMovesTheEndAndApplyStoresBoth() {
        val later = helper.toDate(Calendar.getInstance()[Calendar.YEAR] + 1, 0, 15)

        presenter.onStartDateSet(Calendar.getInstance()[Calendar.YEAR] + 1, 0, 15)
        presenter.onApplyClicked()

        val shown = helper.formatDate(later)
        assertEquals(listOf("start $shown", "end $shown"), view.calls.drop(2))
        assertEquals(shown, helper.formatDate(range.startDate))
        assertEquals(range.startDate, range.endDate)
    }

    @Test
    fun closeLeavesTheStoredRange() {
        val start = range.startDate

        presenter.onStartDateSet(2020, 0, 1)
        presenter.onCloseClicked()

        assertEquals(start, range.startDate)
    }

    private class RecordingView : InvoiceFilterView {
        val calls = mutableListOf<String>()
        override fun showStartDatePicker(year: Int, month: Int, day: Int) {}
        override fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) {}
        override fun showEndDate(formatDate: String) { calls += "end $formatDate" }
        override fun showStartDate(formatDate: String) { calls += "start $formatDate" }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }
}
