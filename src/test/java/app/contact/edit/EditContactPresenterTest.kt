package app.contact.edit

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.access.ResourceProvider
import app.command.CommandHolder
import app.details.EventDispatcher2
import app.prefs.PermissionStore
import app.tasks.UserDataSource
import crm2.ContactCrmService
import io.reactivex.Maybe
import java.lang.reflect.Proxy
import notification2.NotificationTypeRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import qf.CrmDataSource

@RunWith(RobolectricTestRunner::class)
class EditContactPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrmDataSource::class.java)) { _, _, _ ->
        Maybe.never<Any>()
    } as CrmDataSource
    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataSource::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as UserDataSource
    private val shown = mutableListOf<ContactData>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditContactView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "toString" -> "screen"
            "refreshData" -> { shown += args!![0] as ContactData; null }
            else -> null
        }
    } as EditContactView

    @Test
    fun removingAClientAlsoDropsTheLocationsLinkedToIt() {
        val acme = CrmItem("4", "Acme")
        val data = ContactData(client = mutableListOf(acme, CrmItem("5", "Beta")),
            location = mutableListOf(CrmItem("11", "Depot", contactId = 4), CrmItem("12", "Yard", contactId = 5)))
        val presenter = EditContactPresenter(CommandHolder.create().host, ContactCrmService(repository, users),
            ErrorHandler(ResourceProvider(app), EventDispatcher2()), 8L, data,
            PermissionChecker(PermissionStore(app, NotificationTypeRelay())))
        presenter.attachView(screen)

        presenter.removeClient(acme)

        assertEquals(listOf("Beta"), data.client!!.map { it.name })
        assertEquals(listOf("Yard"), data.location!!.map { it.name })
        assertEquals(data, shown.last())
    }
}
