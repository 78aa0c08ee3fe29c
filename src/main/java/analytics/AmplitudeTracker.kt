/*
 * Sends events and user data to the Amplitude client, which each tracker sets up once with the
 * build's key.
 */
package analytics

import android.content.Context
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import org.json.JSONObject
import aldalia.com.aldalia.BuildConfig

class AmplitudeTracker(context: Context) {

    private val amplitude: AmplitudeClient = Amplitude.getInstance().initialize(context, BuildConfig.AMPLITUDE_KEY)

    fun track(event: AnalyticsEvent) {
        // An event without a property list is logged by name alone. Otherwise each property
        // becomes a JSON field, and a repeated name keeps its last value.
        with(event.properties) {
            if (this == null) {
                amplitude.logEvent(event.name)
            } else {
                val propertiesJSONObject = JSONObject()
                forEach { property -> propertiesJSONObject.put(property.name, property.value) }
                amplitude.logEvent(event.name, propertiesJSONObject)
            }
        }
    }

    fun setTenant(tenant: String?) {
        val identify = Identify()
        // A null tenant removes the user property instead of setting it.
        if (tenant == null) {
            identify.unset("tenant")
        } else {
            identify.set("tenant", tenant)
        }
        amplitude.identify(identify)
    }

    fun setUserId(userId: String?) {
        amplitude.setUserId(userId)
    }

}
