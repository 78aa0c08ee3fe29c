package app.belmelia

import app.db.entity.LocalInputType
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BelmeLiaPresenterTest {

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    @Test
    fun theEntriesOfTheOpenFormAreListedAndOneCanBeChecked() {
        // task 1, form 10, depth 0, entry 4: one answer of this entry and one of another entry
        val ours = FormResultPresentation(7, 1, 10, 5, "Pump", 0, 4, 0, LocalInputType.TEXT)
        val other = FormResultPresentation(8, 1, 10, 5, "Valve", 0, 9, 0, LocalInputType.TEXT)
        val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskDataSource::class.java)) { _, method, _ ->
            if (method.name == "getNestedBelmeLia") Single.just(listOf(ours, other))
            else throw UnsupportedOperationException(method.name)
        } as TaskDataSource
        val form = FormResultInitialModel(1, 10, 0, 5, 0, 4, 0, listOf(), false, null, false, TaskStatus.IN_PROGRESS, listOf())
        val useCase = TaskResultUseCase()
        val presenter = BelmeLiaPresenter(form, useCase, BelmeLiaSaver(schedulers, dataSource, useCase), schedulers, dataSource)

        val items = presenter.loadTaskItems().blockingGet()

        assertEquals(listOf("Pump" to 7L), items.map { it.value to it.valueId })
        assertFalse(presenter.isAnySelected())
        presenter.setItemChecked(0, true)
        assertTrue(presenter.isAnySelected())
    }
}
