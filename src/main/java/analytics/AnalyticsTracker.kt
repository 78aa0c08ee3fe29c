/*
 * Declares the calls that each analytics backend must accept from AnalyticsManager.
 */
package analytics

interface AnalyticsTracker {

    fun setUserId(userId: String?)
    fun track(event: AnalyticsEvent)
    fun setTenant(tenant: String?)

}
