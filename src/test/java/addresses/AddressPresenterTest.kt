package addresses

import app.access.ErrorHandler
import app.access.ResourceProvider
import app.addresssearch.AddressSearchService
import app.command.CommandSender
import app.core.AddressSearch
import app.details.EventDispatcher2
import app.map.LocationInfo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddressPresenterTest {

    private val selected = mutableListOf<LocationInfo>()
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AddressView::class.java)) { proxy, method, args ->
        when (method.name) {
            "onAddressSelected" -> selected.add(args[0] as LocationInfo)
            "hashCode" -> return@newProxyInstance System.identityHashCode(proxy)
            "equals" -> return@newProxyInstance proxy === args[0]
        }
        null
    } as AddressView

    @Test
    fun `the picked match is answered with its coordinates only while the text still equals it`() {
        val errors = ErrorHandler(ResourceProvider(RuntimeEnvironment.getApplication()), EventDispatcher2())
        val presenter = AddressModule(CommandSender())
            .providePresenter(errors, AddressSearch(AddressSearchService))
            .also { it.attachView(view) }
        val match = LocationInfo("Main st 1", 53.9, 27.5)
        presenter.setLocationInfo(match)

        presenter.onAddressConfirmed("Main st 1")
        presenter.onAddressConfirmed("Main st 1, flat 2")

        assertEquals(listOf(match, LocationInfo("Main st 1, flat 2")), selected)
    }
}
