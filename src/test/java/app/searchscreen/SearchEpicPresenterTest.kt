package app.searchscreen

import app.command.CommandHolder
import app.date.DateFormatter
import app.date.EpicDateLocalizer
import app.form.model.EpicModel
import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource
import app.tasks3.EpicSearchRepository
import io.reactivex.Scheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import mapper.EpicUiMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchEpicPresenterTest {

    private class InPlace : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
    }

    private class SearchScreen : SearchView2 {
        val calls = mutableListOf<String>()
        override fun showEpics(data: List<EpicModel>) { calls += "epics ${data.size}" }
        override fun showNoResults() { calls += "showNoResults" }
        override fun hideNoResults() { calls += "hideNoResults" }
        override fun setClearButtonVisible(visible: Boolean) { calls += "clear $visible" }
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: app.form.model.TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun typedTextSearchesTheLocalEpicsOnceTheTypingPauses() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val queries = mutableListOf<String>()
        val tasks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TaskLocalDataSource::class.java)) { _, method, args ->
            if (method.name == "searchTaskSummaries") queries += args[0] as String
            emptyList<Any>()
        } as TaskLocalDataSource
        val repository = EpicSearchRepository(tasks, EpicUiMapper(), EpicDateLocalizer(DateFormatter()))
        val presenter = SearchEpicPresenter(CommandHolder.create().host, repository, InPlace())
        val screen = SearchScreen()
        presenter.attachView(screen)

        presenter.onTextChanged(" Pump ", 6)
        assertEquals(listOf("clear true"), screen.calls)
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS)

        assertEquals(listOf("pump"), queries)
        assertEquals(listOf("clear true", "hideNoResults", "epics 0"), screen.calls)

        // Clearing the text resets the screen without asking the repository
        presenter.onTextChanged("", 0)
        assertEquals(listOf("pump"), queries)
        assertEquals(listOf("clear false", "epics 0", "hideNoResults"), screen.calls.takeLast(3))
    }
}
