package app.assignee

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.task.create.CreateTaskAssigneeInteractor
import app.tasks.SyncController
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import commands.Command
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import mapper.AssigneeListMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchAssigneePresenterTest {

    private class AssigneeScreen : SearchAssigneeView {
        val calls = mutableListOf<String>()
        override fun showAssignees(items: List<CreateTaskListAssigneeModel>) { calls += "show ${items.size}" }
        override fun hideLoading() { calls += "loaded" }
        override fun showLoading() { calls += "loading" }
        override fun clearResults() { calls += "cleared" }
        override fun appendResults(data: List<CreateTaskListAssigneeModel>) {}
        override fun setClearButtonVisible(visible: Boolean) { calls += "clear $visible" }
        override fun setNoResultsVisible(visible: Boolean) { calls += "noResults $visible" }
        override fun setSelectedAssignees(items: List<CreateTaskListAssigneeModel>) { calls += "selected ${items.size}" }
        override fun returnSelectedAssignees(items: List<CreateTaskListAssigneeModel>) { calls += "returned ${items.map { it.user }}" }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val schedulers = object : SchedulerProvider {
        override fun ui() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val searched = mutableListOf<List<Any?>>()
    private val api = fake<TaskListApi> { name, args ->
        searched += args!!.toList()
        if (name == "getAssigneeList") Single.just(CreateTaskListAssigneeResponse(0, 20, null, null, arrayListOf())) else null
    }
    private val router = CommandHolder.create()
    private val screen = AssigneeScreen()
    private val presenter = SearchAssigneePresenter(router.host,
        CreateTaskAssigneeInteractor(UserRepository(fake<UserDataSource> { _, _ -> null }, fake<SyncController> { _, _ -> null }, schedulers),
            api, schedulers, AssigneeListMapper(), fake<UserDataSource> { _, _ -> null }),
        ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2()))

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun typedTextSearchesTheAssigneesOnceTypingPauses() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        presenter.attachView(screen)

        presenter.onSearchTextChanged("anna")
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS)

        assertEquals(listOf(listOf(20, 1, "anna")), searched)
        assertEquals(listOf("clear true", "noResults false", "loading", "loaded", "noResults true", "show 0"), screen.calls)
    }

    @Test
    fun confirmingReturnsTheToggledAssigneesAndCloses() {
        val sent = mutableListOf<Command>()
        router.commandSource.attach { sent += it }
        presenter.attachView(screen)
        val anna = CreateTaskListAssigneeModel(user = "u1")
        val bo = CreateTaskListAssigneeModel(user = "u2")

        presenter.confirmSelection()
        presenter.toggleSelection(anna)
        presenter.toggleSelection(bo)
        presenter.toggleSelection(anna)
        presenter.confirmSelection()

        assertEquals(listOf("selected 1", "selected 2", "selected 1", "returned [u2]"), screen.calls)
        assertEquals(1, sent.size)
    }
}
