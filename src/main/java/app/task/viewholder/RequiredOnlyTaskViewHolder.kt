package app.task.viewholder

import android.view.View
import aldalia.com.aldalia.R

/**
 * Binds a drop-down task item.
 */
class RequiredOnlyTaskViewHolder(view: View) : DefaultItemTaskViewHolder(view, R.drawable.ic_item_single_choice)
