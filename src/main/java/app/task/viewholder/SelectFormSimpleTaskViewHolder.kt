package app.task.viewholder

import android.view.View
import aldalia.com.aldalia.R

/**
 * Binds a filled inner-form task item.
 */
class SelectFormSimpleTaskViewHolder(view: View) : DefaultItemTaskViewHolder(view, R.drawable.ic_select_form)
