package overdue

import app.command.CommandHolder
import app.form.model.TaskStatus
import app.taskstate.TaskState
import app.tasks5.DueState
import commands.Command
import commands.GoBackCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverduePresenterTest {

    private val holder = CommandHolder.create()
    private val sent = mutableListOf<Command>()
    private val view = RecordingView()

    private fun presenter(states: MutableList<TaskState>): OverduePresenter {
        holder.commandSource.attach { sent += it }
        return OverduePresenter(holder.host, states).apply { attachView(view) }
    }

    @Test
    fun applyingDeliversTheOneSelectedStateAndGoesBack() {
        val states = mutableListOf(TaskState(DueState.All, "All", true), TaskState(DueState.OVERDUE, "Overdue"))
        val presenter = presenter(states)
        assertSame(states, view.shown)

        presenter.selectFilter(states[1])
        presenter.applyFilters()

        assertFalse(states[0].isSelected)
        assertSame(states[1], view.delivered)
        assertTrue(sent.single() is GoBackCommand)
    }

    @Test
    fun applyingWithNothingSelectedOnlyGoesBack() {
        presenter(mutableListOf(TaskState(DueState.NOT_OVERDUE, "Not overdue"))).applyFilters()

        assertNull(view.delivered)
        assertEquals(1, sent.count { it is GoBackCommand })
    }

    private class RecordingView : OverdueView {
        var shown: List<TaskState>? = null
        var delivered: TaskState? = null
        override fun deliverResult(filterState: TaskState) { delivered = filterState }
        override fun showFilterStates(filterStateList: MutableList<TaskState>) { shown = filterStateList }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }
}
