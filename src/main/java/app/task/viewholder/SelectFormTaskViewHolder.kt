package app.task.viewholder

import android.view.View
import aldalia.com.aldalia.R

/**
 * Binds an inner-form task item.
 */
class SelectFormTaskViewHolder(view: View) : DefaultItemTaskViewHolder(view, R.drawable.ic_select_form)
