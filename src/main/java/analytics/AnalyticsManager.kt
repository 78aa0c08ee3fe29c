/*
 * Holds one process-wide manager that sends each analytics call to all of its trackers; init must
 * set these trackers before getInstance is used.
 */
package analytics

import android.content.Context
import aldalia.com.aldalia.utils.analytics.AnalyticsInitializationException

class AnalyticsManager private constructor() {

    private object InstanceHolder {
        val instance = AnalyticsManager()
    }

    companion object {
        private val instanceLazy = lazy { InstanceHolder.instance }

        private fun currentInstance() = instanceLazy.value

        fun init(context: Context) {
            // A second call replaces the tracker list with a new one.
            currentInstance().analyticsTracker = listOf(AmplitudeAnalyticsTracker(context))
        }

        fun getInstance(): AnalyticsManager {
            // Calling this before init throws AnalyticsInitializationException, because the
            // tracker list is still unset.
            if (!currentInstance()::analyticsTracker.isInitialized) {
                throw AnalyticsInitializationException()
            } else {
                return currentInstance()
            }
        }
    }

    /**
     * Only init assigns this; every call below goes through it in list order.
     */
    private lateinit var analyticsTracker: List<AnalyticsTracker>

    fun track(event: AnalyticsEvent) = analyticsTracker.forEach { tracker -> tracker.track(event) }

    fun setTenant(tenant: String?) = analyticsTracker.forEach { tracker -> tracker.setTenant(tenant) }

    fun setUserId(userId: String?) = analyticsTracker.forEach { tracker -> tracker.setUserId(userId) }

}
