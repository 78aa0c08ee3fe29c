package app.asset

import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import analytics.AnalyticsManager
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.prefs.PermissionStore
import app.tasks.UserDataSource
import commands.Command
import commands.GoBackCommand
import crm2.AssetCrmService
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import notification2.NotificationTypeRelay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qf.CrmDataSource

@RunWith(RobolectricTestRunner::class)
class EditAssetPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Any?>()
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrmDataSource::class.java)) { _, _, args ->
        sent.add(args[1])
        Single.just(CrmResponse(12))
    } as CrmDataSource
    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataSource::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as UserDataSource
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AssetView2::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "toString" -> "screen"
            else -> { calls += m.name to args.orEmpty().toList(); null }
        }
    } as AssetView2
    private val router = CommandHolder.create()
    private val commands = mutableListOf<Command>()
    private val assetData = AssetData()
    private val presenter = EditAssetPresenter(router.host, AssetCrmService(repository, users),
        ErrorHandler(ResourceProvider(app), EventDispatcher2()), 5L, assetData,
        PermissionChecker(PermissionStore(app, NotificationTypeRelay())))

    @Before
    fun attach() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        router.commandSource.attach { commands += it }
        presenter.attachView(screen)
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun anEditedAssetIsSentAnnouncedUnderItsNameAndTheScreenCloses() {
        AnalyticsManager.init(app)
        assetData.location = CrmItem("3", "Depot")

        presenter.saveAsset("Pump", "", "", "", "", "")

        assertEquals(1, sent.size)
        assertTrue(("showError3" to listOf<Any?>("Pump")) in calls)
        assertTrue(commands.single() is GoBackCommand)
    }

    @Test
    fun anAssetWithoutALocationIsNotSent() {
        presenter.saveAsset("Pump", "", "", "", "", "")

        assertEquals(emptyList<Any?>(), sent)
        assertEquals("showErrorResource" to listOf<Any?>(R.string.must_be_filled), calls.last())
    }
}
