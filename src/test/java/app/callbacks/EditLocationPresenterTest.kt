package app.callbacks

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.map.LocationInfo
import app.prefs.PermissionStore
import app.tasks.UserDataSource
import commands.Command
import commands.GoBackCommand
import crm2.UpdateLocationUseCase
import java.lang.reflect.Proxy
import notification2.NotificationTypeRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qf.CrmDataSource

@RunWith(RobolectricTestRunner::class)
class EditLocationPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val requests = mutableListOf<String>()
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrmDataSource::class.java)) { _, m, _ ->
        requests += m.name
        null
    } as CrmDataSource
    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataSource::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as UserDataSource
    private val saved = mutableListOf<LocationData>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationEditView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "toString" -> "screen"
            "saveLocation" -> { saved += args!![0] as LocationData; null }
            else -> null
        }
    } as LocationEditView

    @Test
    fun aLocationMadeForANewCompanyGoesBackToItWithoutARequest() {
        val router = CommandHolder.create()
        val commands = mutableListOf<Command>()
        router.commandSource.attach { commands += it }
        val data = LocationData(locationInfo = LocationInfo("Main st 1", 52.1, 4.3))
        val presenter = EditLocationPresenter(router.host, UpdateLocationUseCase(repository, users),
            ErrorHandler(ResourceProvider(app), EventDispatcher2()), 0L, data, true,
            PermissionChecker(PermissionStore(app, NotificationTypeRelay())))
        presenter.attachView(screen)

        presenter.save("Depot")

        assertEquals(emptyList<String>(), requests)
        assertEquals("Depot", saved.single().name)
        assertTrue(commands.single() is GoBackCommand)
    }
}
