/*
 * Binds backlog SimpleTask items into RecyclerView rows on top of BaseListAdapter, which holds the
 * items and supplies the base view type for each position. Task rows use TaskViewHolder, which is
 * built with the adapter's formatter, image loader, style resources, Wi-Fi flag and the shared
 * list of uploading ids. Clicks on a task row are mapped back to a task by adapter position and
 * passed to itemClick, while every other view type gets an EmptyViewHolder that is never bound.
 * Each bind first resets what recycled rows may carry (text colors, overdue styling, visibility)
 * and then applies the task's status, dates, location, contacts, avatar and upload indicators.
 */
package app.tasklist

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.date.DateFormatter
import app.form.model.TaskStatus
import app.screen.annotation.BaseListAdapter
import extensions.firstCharOrZero
import image.GlideImageLoader
import extensions.hide as gone
import views.setDateText
import extensions.show as visible
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import app.contacts.ContactAdapter

class BacklogTaskAdapter(private val glideManager: GlideImageLoader,
                         private val itemClick: (item: SimpleTask) -> Unit,
                         private val dateFormatter: DateFormatter,
                         private val isNeedWifiForUploading: Boolean,
                         private val stateResource: TimeDrawableStyle) : BaseListAdapter<SimpleTask>() {

    // ids of tasks shown with an upload progress bar, shared with the view holders
    private val uploadingTaskIds = ArrayList<Long>()

    /**
     * View type 1 inflates a task row, and every other value inflates the empty bottom row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_task_list, parent, false)
            val holder = TaskViewHolder(
                    itemView,
                    this.uploadingTaskIds,
                    this.dateFormatter,
                    this.isNeedWifiForUploading,
                    this.glideManager,
                    this.stateResource)
            // The position is read when the click happens, not when the holder is created, because
            // a holder is reused for different positions. getTask returns null for a position of
            // -1 or one past the list, so such clicks do nothing.
            holder.itemView.setOnClickListener {
                val position = holder.getAdapterPosition()
                val task = getTask(position)
                if (task != null) {
                    this@BacklogTaskAdapter.itemClick(task)
                }
            }
            holder
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_bottom, parent, false)
            EmptyViewHolder(itemView)
        }
    }

    // 1 is a task row, 2 is the empty bottom row
    override fun getItemViewType(position: Int): Int {
        // Only a base type of 1 is refined. A position with no task, or a task whose pk is -1,
        // becomes 2, so a pk of -1 renders as the empty row. Any other base type is returned
        // unchanged.
        val itemViewType = super.getItemViewType(position)
        return if (itemViewType == 1) {
            val task = getTask(position)
            if (task == null || task.pk == -1L) 2 else 1
        } else itemViewType
    }

    /**
     * Only task holders are bound. If the task lookup returns null, the holder keeps whatever it
     * showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val task = getTask(position)
        if (holder is TaskViewHolder) {
            if (task != null) holder.bind(task)
        }
    }

    /**
     * Bounds-checked lookup that returns null for negative positions (including -1) and for
     * positions at or past items.size.
     */
    fun getTask(position: Int): SimpleTask? {
        return if (position < 0 || position >= items.size) null else items[position]
    }

    /**
     * The row id is the task's pk, and positions outside the list map to 0.
     */
    override fun getItemId(position: Int): Long {
        val task = getTask(position)
        return task?.pk ?: 0L
    }

    /**
     * Views are looked up with findViewById on every bind. The only state the holder caches is the
     * layout's default text colors and the objects passed in by the adapter.
     */
    class TaskViewHolder(view: View,
                         private val idUploadTask: ArrayList<Long>,
                         private val dateFormatter: DateFormatter,
                         private val isNeedWifiForUploading: Boolean,
                         private val glideManager: GlideImageLoader,
                         private val stateResource: TimeDrawableStyle) : RecyclerView.ViewHolder(view) {

        /**
         * These are captured once, at creation from the freshly inflated layout, before any bind
         * changes them, so they always hold the layout's own colors.
         */
        private val defaultNameColors = view.findViewById<AppCompatTextView>(ViewIds.tvTaskName).textColors
        private val defaultSubtitleColors = view.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).textColors

        fun bind(task: SimpleTask) {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskNumber).text = task.pk.toString()

            // Holders are recycled, and only some branches set bold text and gray or accent
            // colors, so the layout's original colors are restored before the branches run.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTextColor(defaultNameColors)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).setTextColor(defaultSubtitleColors)
            // The status selects the icon. CANCELLED_WAIT_FILES, COMPLETED and ON_PAUSE also set
            // bold dark-gray name and subtitle, IN_PROGRESS sets accent-colored text, and the
            // remaining listed statuses keep the restored default colors.
            when (task.taskStatus) {
                TaskStatus.CANCELLED_WAIT_FILES -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_cancelled_wait_files)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, Typeface.BOLD)

                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).typeface, Typeface.BOLD)

                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                }

                TaskStatus.COMPLETED_WAIT_FILES -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_task_done_upload)
                }

                TaskStatus.TODO -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_task_to_do)
                }

                TaskStatus.IN_PROGRESS -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_task_in_work)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                }

                TaskStatus.COMPLETED -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_task_done)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, Typeface.BOLD)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).typeface, Typeface.BOLD)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                }

                TaskStatus.ON_PAUSE -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_task_pause)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, Typeface.BOLD)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).typeface, Typeface.BOLD)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                }

                TaskStatus.CANCELLED -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus).setImageResource(R.drawable.ic_task_cancelled)
                }
                else -> {

                }
            }

            // Planned start and end dates are written on every bind, whatever the status.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvStartPlannedTime).setDateText(task.plannedStartAt)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).setDateText(task.plannedEndAt)
            // getTypefaceStyle asks for BOLD only for IN_PROGRESS and NORMAL otherwise. It is
            // applied on top of each view's current typeface, after the status branch above.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, getTypefaceStyle(task))

            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).setTypeface(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskSubtitle).typeface, getTypefaceStyle(task))

            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).text = task.name

            // Both styles set the same properties (text color, padding, tint, drawable, overdue
            // label), so a recycled row never carries the other state over.
            if (task.isOverdue) {
                // overdue
                applyOverdueStyle()
            } else {
                applyNormalStyle()
            }

            // An empty location name hides both the name text and the pin icon, but the text is
            // still assigned. task.location is dereferenced directly, so it must not be null.
            if (task.location.name.isEmpty()) {
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskLocationName).gone()
            } else {
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskLocationName).visible()
            }
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskLocationName).text = task.location.name

            if (task.location.name.isEmpty()) {
                itemView.findViewById<ImageView>(ViewIds.ivLocation).gone()
            } else {
                itemView.findViewById<ImageView>(ViewIds.ivLocation).visible()
            }


            // The contact names are the contacts' fullName values, which is null when
            // task.contacts is null.
            val names = task.contacts?.map { it.fullName }?.toMutableList()

            // A null or empty list hides the nested contacts list. Otherwise a new ContactAdapter
            // and LinearLayoutManager are created on every bind.
            if (names.isNullOrEmpty()) {
                itemView.findViewById<RecyclerView>(ViewIds.rvContacts).gone()
            } else {
                val adapter: ContactAdapter
                itemView.findViewById<RecyclerView>(ViewIds.rvContacts).visible()
                adapter = ContactAdapter()
                adapter.setContacts(names)
                itemView.findViewById<RecyclerView>(ViewIds.rvContacts).adapter = adapter
                itemView.findViewById<RecyclerView>(ViewIds.rvContacts).layoutManager = LinearLayoutManager(itemView.context)
            }

            // The task label is hidden on every bind.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskLabel).visibility = View.GONE

            // The progress bar is shown only while the task's pk is in the list shared with the
            // adapter. The lookup is a linear scan of that list.
            itemView.findViewById<ProgressBar>(ViewIds.progressUpload).visibility =
                if (this.idUploadTask.contains(task.pk)) View.VISIBLE else View.GONE

            // The avatar is shown only when epic is non-zero and an assigned user exists. The
            // third argument joins firstCharOrZero of first_name and last_name.
            if (task.epic == 0L || task.assignedUser == null) {
                itemView.findViewById<ImageView>(ViewIds.imageViewAvatarTaskList).gone()
            } else {
                itemView.findViewById<ImageView>(ViewIds.imageViewAvatarTaskList).visible()
                glideManager.loadAvatar(
                        itemView.findViewById<ImageView>(ViewIds.imageViewAvatarTaskList),
                        task.assignedUser,
                        "${task.assignedUser.first_name.firstCharOrZero()}${task.assignedUser.last_name.firstCharOrZero()}"
                )
            }


            // The upload status text is shown only when uploads need Wi-Fi and the task is
            // COMPLETED_WAIT_FILES or CANCELLED_WAIT_FILES. For example, COMPLETED_WAIT_FILES with
            // the flag false stays hidden.
            with(itemView.findViewById<TextView>(ViewIds.textViewUploadStatus)) {
                if (isNeedWifiForUploading && (task.taskStatus == TaskStatus.COMPLETED_WAIT_FILES || task.taskStatus == TaskStatus.CANCELLED_WAIT_FILES)) {
                    visible()
                } else {
                    gone()
                }
            }
        }

        /**
         * Resets the end-time chip to black text, large padding on both sides, the normal tint and
         * no drawable, and hides the overdue label.
         */
        private fun applyNormalStyle() {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).setTextColor(Color.BLACK)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).setPadding(
                stateResource.paddingLarge, 0, stateResource.paddingLarge, 0
            )
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).backgroundTintList = stateResource.normalTint
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).setCompoundDrawables(null, null, null, null)
            itemView.findViewById<TextView>(ViewIds.tvOverdue).visibility = View.GONE
        }

        /**
         * The smaller left padding leaves room for the leading clock drawable, and white text sits
         * on the disabled tint.
         */
        private fun applyOverdueStyle() {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).setTextColor(Color.WHITE)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).setPadding(
                stateResource.paddingSmall, 0, stateResource.paddingLarge, 0
            )

            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime).backgroundTintList = stateResource.disabledTint

            itemView.findViewById<AppCompatTextView>(ViewIds.tvEndPlannedTime)
                    .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_white, 0, 0, 0)

            itemView.findViewById<TextView>(ViewIds.tvOverdue).visibility = View.VISIBLE
        }

        /**
         * Only IN_PROGRESS maps to BOLD, and every other status, including null, maps to NORMAL.
         */
        private fun getTypefaceStyle(task: SimpleTask): Int = when (task.taskStatus) {
            TaskStatus.IN_PROGRESS -> Typeface.BOLD
            else -> Typeface.NORMAL
        }
    }

    /**
     * Holder for the empty bottom row. onBindViewHolder never binds it.
     */
    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
