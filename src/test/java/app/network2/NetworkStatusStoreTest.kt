package app.network2

import connectivity.ConnectionState
import org.junit.Test

class NetworkStatusStoreTest {

    @Test
    fun observersGetUnknownUntilAStatusIsSavedThenTheLatestStatus() {
        val store = NetworkStatusStore()
        val observer = store.observeStatus().test()

        store.saveStatus(ConnectionState.CONNECTED)

        observer.assertValues(ConnectionState.UNKNOWN, ConnectionState.CONNECTED)
        store.observeStatus().test().assertValue(ConnectionState.CONNECTED)
    }
}
