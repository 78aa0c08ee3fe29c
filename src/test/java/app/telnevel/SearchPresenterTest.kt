package app.telnevel

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.access.ErrorHandler
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.form.model.TaskStatus
import app.ui.main.EntityType
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import io.reactivex.Maybe
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qf.CrmDataSource

@RunWith(RobolectricTestRunner::class)
class SearchPresenterTest {

    private class SearchScreen : SearchView {
        val calls = mutableListOf<String>()
        override fun setNoResultVisible(visible: Boolean) { calls += "noResult $visible" }
        override fun appendItems(items: List<CrmItem>) { calls += "append ${items.map { it.name }}" }
        override fun setClearButtonVisible(visible: Boolean) { calls += "clear $visible" }
        override fun showItems(items: List<CrmItem>) { calls += "show ${items.map { it.name }}" }
        override fun setFragmentResult(key: String, result: CrmItem) { calls += "result $key ${result.name}" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
        override fun clearResults() { calls += "cleared" }
        override fun onItemSelected(item: CrmItem) {}
        override fun setLoading(state: Boolean) {}
        override fun hideProgress() {}
        override fun showTask(task: TaskStatus) {}
        override fun showError(message: String) {}
        override fun showErrorResource(resId: Int) {}
        override fun showFormattedMessage(stringRes: Int, vararg args: Any) {}
    }

    private val requests = mutableListOf<String>()
    private val crm = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrmDataSource::class.java)) { _, method, args ->
        requests += "${method.name} ${args.toList()}"
        val page = args[2] as Int
        Maybe.just(PagingResult(3, page + 1, null, listOf(CrmItem("$page", "Acme $page"))))
    } as CrmDataSource
    private val router = CommandHolder.create()
    private val screen = SearchScreen()
    private val presenter = SearchPresenter(router.host, CrmItemsProvider(crm), ResultType.TYPE, EntityType.COMPANY,
        ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2()))

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun typedTextSearchesTheTabsItemsOnceTypingPausesAndScrollingLoadsTheNextPage() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        presenter.attachView(screen)

        presenter.onQueryChanged("acme")
        clock.advanceTimeBy(800, TimeUnit.MILLISECONDS)
        presenter.loadNextPage()

        assertEquals(listOf("getCrmItemsForCompanies [client_m, 20, 1, acme]",
            "getCrmItemsForCompanies [client_m, 20, 2, acme]"), requests)
        assertEquals(listOf("clear true", "noResult false", "loading", "loaded", "noResult false", "show [Acme 1]",
            "loading", "append [Acme 2]", "loaded"), screen.calls)
        assertEquals(3, presenter.getTotalCount())
    }

    @Test
    fun confirmingReturnsThePickedItemUnderTheCategoryKey() {
        presenter.attachView(screen)
        presenter.confirmSelection()
        presenter.selectItem(CrmItem("4", "Acme"))
        presenter.confirmSelection()

        assertEquals(listOf("result TYPE_RESULT Acme"), screen.calls)
    }
}
