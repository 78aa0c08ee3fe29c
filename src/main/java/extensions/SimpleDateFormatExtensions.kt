/*
 * Sets this formatter's time zone to UTC in place and returns the same instance.
 */
package extensions

import java.text.SimpleDateFormat
import java.util.TimeZone

internal fun SimpleDateFormat.withUtcTimeZone(): SimpleDateFormat = apply {
    timeZone = TimeZone.getTimeZone("UTC")
}
