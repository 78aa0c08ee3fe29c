package analytics

import androidx.startup.InitializationProvider
import com.amplitude.api.Amplitude
import com.amplitude.api.Middleware
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Analytics is set up by the manifest's androidx.startup provider, and a tracked event reaches Amplitude's client. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    @Test
    fun trackedEventReachesAmplitudeWithItsProperties() {
        // The build's key is empty, so Amplitude would drop every event; a placeholder key, offline mode
        // and a middleware that keeps the event (and doesn't pass it on) let the client take it without
        // storing or sending anything.
        val client = Amplitude.getInstance().initialize(RuntimeEnvironment.getApplication(), "test-key").setOffline(true)
        val received = LinkedBlockingQueue<JSONObject>()
        client.addEventMiddleware(Middleware { payload, _ -> received.put(payload.event) })

        // What the platform does at app start: create the manifest's provider, which runs AnalyticsInitializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        AnalyticsManager.getInstance().track(
            AnalyticsEvent("company created", listOf(EventProperty("id", "7"), EventProperty("name", "Acme")))
        )

        val event = received.poll(10, TimeUnit.SECONDS)!!
        assertEquals("company created", event.getString("event_type"))
        val properties = event.getJSONObject("event_properties")
        assertEquals("7", properties.getString("id"))
        assertEquals("Acme", properties.getString("name"))
    }
}
