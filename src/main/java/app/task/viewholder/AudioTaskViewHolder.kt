package app.task.viewholder

import android.view.View
import aldalia.com.aldalia.R

/**
 * Binds an audio task item.
 */
class AudioTaskViewHolder(view: View) : DefaultItemTaskViewHolder(view, R.drawable.ic_item_audio)
