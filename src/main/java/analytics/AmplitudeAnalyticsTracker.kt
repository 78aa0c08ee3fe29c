/*
 * Adapts AmplitudeTracker to the AnalyticsTracker interface by forwarding each call unchanged to
 * one tracker built from the given context.
 */
package analytics

import android.content.Context

class AmplitudeAnalyticsTracker(context: Context) : AnalyticsTracker {

    private val delegate = AmplitudeTracker(context)

    override fun setUserId(userId: String?) = delegate.setUserId(userId)
    override fun track(event: AnalyticsEvent) = delegate.track(event)
    override fun setTenant(tenant: String?) = delegate.setTenant(tenant)

}
