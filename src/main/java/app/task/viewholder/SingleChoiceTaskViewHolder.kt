package app.task.viewholder

import android.view.View
import aldalia.com.aldalia.R

/**
 * Binds a multi-choice task item.
 */
class SingleChoiceTaskViewHolder(view: View) : DefaultWithTextTaskViewHolder(view, R.drawable.ic_item_single_choice)
