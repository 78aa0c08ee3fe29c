/*
 * Holds an event name and its optional properties for the analytics trackers.
 */
package analytics

class AnalyticsEvent(
    val name: String,
    val properties: List<EventProperty>? = null
)
