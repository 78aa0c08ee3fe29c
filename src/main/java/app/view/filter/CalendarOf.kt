package app.view.filter

import extensions.toCalendar
import java.util.Date

/** The calendar of a date, in the call form the filter presenter uses. */
fun toCalendar(date: Date) = date.toCalendar()
