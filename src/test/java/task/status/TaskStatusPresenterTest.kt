package task.status

import app.command.CommandSender
import app.taskfilter.TaskStatusDisplay
import app.taskstate.TaskStatus
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskStatusPresenterTest {

    private val shown = mutableListOf<List<TaskStatus>>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskStatusView::class.java)) { proxy, method, args ->
        when (method.name) {
            "showStatuses" -> @Suppress("UNCHECKED_CAST") shown.add(args[0] as List<TaskStatus>)
            "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
            "equals" -> return@newProxyInstance proxy === args[0]
        }
        null
    } as TaskStatusView

    @Test
    fun aClickFlipsTheStoredStatusOfTheSameKindOnly() {
        val toDo = TaskStatus(TaskStatusDisplay.TODO, "To do")
        val paused = TaskStatus(TaskStatusDisplay.ON_PAUSE, "Paused")
        val presenter = TaskStatusPresenter(CommandSender(), listOf(toDo, paused)).also { it.attachView(view) }

        // The clicked row is another instance of the same status, as the adapter hands it over.
        presenter.toggleStatus(TaskStatus(TaskStatusDisplay.TODO, "To do"))

        assertTrue(toDo.isSelected)
        assertFalse(paused.isSelected)
        assertEquals(listOf(toDo, paused), shown.last())
    }
}
