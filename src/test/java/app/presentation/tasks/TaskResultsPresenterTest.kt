package app.presentation.tasks

import aldalia.com.aldalia.data.model.entities.remote.report.ReportFormFieldType
import app.form.model.FormResultInitialModel
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.ReportFormValue
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskResultsPresenterTest {

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    private fun value(id: Long, text: String, sort: Long) = ReportFormValue(id, 5, text, sort, "", "", true)

    @Test
    fun aTodoSectionListsItsValuesSortedWithTheDefaultValuesSelected() {
        val field = ReportFormPresentation(5, "Parts", null, ReportFormFieldType.MULTI_CHOICE, 0, 0, "", "", true,
            listOf(value(3, "Pump", 2), value(7, "Valve", 1), value(9, "Hose", 3)), listOf())
        val local = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskLocalDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "observeReportFormFields" -> Single.just(listOf(field))
                "getPropertiesByIds" -> Single.just(listOf(NamedEntity(1, "default_value", "3;9", "", "", true)))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TaskLocalDataSource
        val current = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskDataSource::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as TaskDataSource
        val form = FormResultInitialModel(1, 10, 0, 5, 0, 4, 0, listOf(), false, "Parts", false, TaskStatus.TODO, listOf(1))
        val useCase = TaskResultUseCase()
        val presenter = TaskResultsPresenter(form, BelmeLiaSaver(schedulers, current, useCase), useCase, schedulers, current, local)

        val section = presenter.loadTaskResults().blockingGet()

        assertEquals("Parts", section.caption)
        assertEquals(listOf(Triple("Valve", 7L, false), Triple("Pump", 3L, true), Triple("Hose", 9L, true)),
            section.dataList.map { Triple(it.value, it.valueId, it.isSelected) })
    }
}
