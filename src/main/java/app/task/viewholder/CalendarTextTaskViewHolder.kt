package app.task.viewholder

import android.view.View
import aldalia.com.aldalia.R

/**
 * Binds a date-time task item.
 */
class CalendarTextTaskViewHolder(view: View) : DefaultWithTextTaskViewHolder(view, R.drawable.ic_calendar_task)
