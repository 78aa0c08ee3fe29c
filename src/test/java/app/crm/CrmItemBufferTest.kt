package app.crm

import app.filter.FilterChangeListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrmItemBufferTest {

    private var reloads = 0

    private val list = object : FilterChangeListener {
        override fun onRefresh() {
            reloads++
        }
    }

    @Test
    fun filterChangeReloadsTheListeningListUntilItLeaves() {
        val store = CrmItemBuffer()
        store.addListener(list)

        store.onFilterChanged()
        assertEquals(1, reloads)

        store.removeListener(list)
        store.onFilterChanged()
        assertEquals(1, reloads)
    }
}
