/*
 * One name-value pair, sent as a field of the event properties.
 */
package analytics

class EventProperty(
    val name: String,
    val value: String
)
