package app.task.create

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.task.ui.TaskAttributesSelection
import app.tasks.SyncController
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.CreateTaskCompanyMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.lang.reflect.Proxy

/** The default company the create-task form takes from the companies that match its selection. */
class CreateTaskCompanyInteractorTest {

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun interactor(vararg companies: ResultsCompanyResponse): CreateTaskCompanyInteractor {
        val response = CreateTaskListCompanyResponse(companies.size, 200, null, null, companies.toList())
        val api = fake<TaskListApi> { if (it == "getCompanyList") Single.just(response) else null }
        val users = UserRepository(fake<UserDataSource> { null }, fake<SyncController> { null }, schedulers)
        return CreateTaskCompanyInteractor(users, api, schedulers, CreateTaskCompanyMapper())
    }

    private val alpha = ResultsCompanyResponse(1, "Alpha", 10L)
    private val beta = ResultsCompanyResponse(2, "Beta", 20L)

    @Test
    fun aLoneMatchIsSelectedOverTheCurrentCompany() {
        val selection = TaskAttributesSelection().apply { company = CreateTaskListCompanyModel(2, "Beta", false, 20L) }

        val selected = interactor(alpha).getSelectedCompany(selection).blockingGet().value

        assertEquals(CreateTaskListCompanyModel(1, "Alpha", false, 10L), selected)
    }

    @Test
    fun amongSeveralTheCurrentCompanyIsKeptOnlyWhenListed() {
        val listed = TaskAttributesSelection().apply { company = CreateTaskListCompanyModel(2, "Beta", true, 20L) }
        val unlisted = TaskAttributesSelection().apply { company = CreateTaskListCompanyModel(3, "Gamma", true, 30L) }

        assertEquals("Beta", interactor(alpha, beta).getSelectedCompany(listed).blockingGet().value?.name)
        assertNull(interactor(alpha, beta).getSelectedCompany(unlisted).blockingGet().value)
    }
}
