package dh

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
class FormTaskInteractorTest {

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    private inline fun <reified T> source(crossinline answer: (String) -> Any): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aSingleChoiceFieldStartsOnItsDefaultAnswerAndKeepsOneAnswerChosen() {
        // field 5 of a started task: answers 3 "Yes" and 7 "No", nothing saved, default answer 7
        val field = ReportFormPresentation(5, "Working?", null, ReportFormFieldType.NUMBER, 0, 0, "", "", true,
            listOf(ReportFormValue(7, 5, "No", 2, "", "", true), ReportFormValue(3, 5, "Yes", 1, "", "", true)), listOf())
        val dataSource = source<TaskDataSource> {
            when (it) {
                "getReportFormFields" -> Single.just(listOf(field))
                "getPropertiesByIds" -> Single.just(listOf(NamedEntity(1, "default_value", "7", "", "", true)))
                else -> throw UnsupportedOperationException(it)
            }
        }
        val form = FormResultInitialModel(1, 10, 0, 5, 0, 0, 0, listOf(), false, "Working?", false, TaskStatus.IN_PROGRESS, listOf(1))
        val useCase = TaskResultUseCase()
        val interactor = FormTaskInteractor(form, useCase, BelmeLiaSaver(schedulers, dataSource, useCase), schedulers,
            dataSource, source<TaskLocalDataSource> { throw UnsupportedOperationException(it) })

        val section = interactor.load().blockingGet()

        assertEquals("Working?", section.caption)
        assertEquals(listOf("Yes" to false, "No" to true), section.dataList.map { it.value to it.isSelected })
        assertEquals(listOf(true, false), interactor.selectPosition(0).map { it.isSelected })
    }
}
