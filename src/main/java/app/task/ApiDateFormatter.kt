/*
 * Reformats an API timestamp in the yyyy-MM-dd'T'HH:mm:ss pattern, read with the zone set by
 * withUtcTimeZone, into a day, short English month, year and minutes string; input that fails to
 * parse throws.
 */
package app.task

import extensions.withUtcTimeZone
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class ApiDateFormatter @Inject constructor() {

  private val apiDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()
  private val shortDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH)

  fun formatDateShort(date: String): String {
    return shortDateFormat.format(apiDateFormat.parse(date)!!)
  }

}
