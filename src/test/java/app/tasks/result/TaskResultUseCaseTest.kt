package app.tasks.result

import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.TaskStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taskdetail.FieldType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskResultUseCaseTest {

    private fun result(customId: Long, parentCustomId: Long) =
        FormResultPresentation(0, 1, 2, 3, "x", 1, customId, parentCustomId, LocalInputType.TEXT)

    @Test
    fun repeatableFormGetsOneFilledRowPerResultOfThisForm() {
        val initial = FormResultInitialModel(1, 2, 9, 3, 1, 5, 0, listOf(), false, null, false, TaskStatus.IN_PROGRESS, listOf())
        // A sort of 16 or more, where a fixed nudge of 1e-15 is below half the spacing of doubles.
        val group = CurrentTaskItemModel(
            FieldType.INNER_REPEATABLE_FORM, 20.0, "Group", null, null, 3,
            listOf(result(0, 5), result(1, 5), result(2, 7)), null, null, isRequired = false
        )

        val items = TaskResultUseCase().prepareTaskItems(mutableListOf(group), initial, null, null, 1)

        assertEquals(listOf("Group", "Group 1", "Group 2"), items.map { it!!.name })
        assertEquals(FieldType.INNER_FORM_FILLED, items[1]!!.taskElementType)
    }
}
