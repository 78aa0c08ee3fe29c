/*
 * Shows a list of tasks in a RecyclerView as four kinds of rows: task cards, date separator rows,
 * "no task" placeholder rows, and one trailing item that follows the last task. The row kind comes
 * from each TaskModel: a taskId of -1 marks a separator or placeholder, and positions past the
 * list get the trailing item. The adapter owns the task list and a set of task ids that are
 * uploading. It hands that same set to every TaskViewHolder, so callers must change it through the
 * adapter's methods, which then ask RecyclerView to rebind the affected rows. Each bind resets or
 * overwrites a recycled row's views, so no styling is carried over from the task it showed before.
 */
package app.contacts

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aldalia.com.aldalia.R.id as ViewIds
import app.date.DateFormatter
import app.form.model.TaskModel
import app.form.model.TaskStatus
import extensions.firstCharOrZero
import image.GlideImageLoader
import utils.ViewUtils
import aldalia.com.aldalia.R

class TaskListAdapter(
    private val glideManager: GlideImageLoader,
    private val itemClickListener: (TaskModel) -> Unit,
    private val dateFormatter: DateFormatter,
    private val needWifiForUpload: Boolean,
    private val stateResource: TimeChipStyle,
    private val uploadClickListener: ((TaskModel) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position below tasks.size. Separators and placeholders are stored
     * here too, beside real tasks.
     */
    private val tasks = ArrayList<TaskModel>()
    /**
     * The same set object is passed to each TaskViewHolder. Changes made here are seen by a holder
     * the next time it binds.
     */
    private val uploadingTaskIds: MutableSet<Long> = LinkedHashSet()

    /**
     * When true, getItemCount reports one more position past the trailing item, and that position
     * is also served by the bottom view type.
     */
    private var showBottomSpacer = false

    /**
     * Appends to the current list, so duplicates are kept. A full data-set change is signalled
     * because any number of rows were added.
     */
    fun addTasks(tasks: List<TaskModel>) {
        this.tasks.addAll(tasks)
        notifyDataSetChanged()
    }

    /**
     * The id is recorded even when no row shows that task yet. A later bind of that task will then
     * show the progress bar. Only a matching row is rebound; if there is no match, no redraw is
     * requested.
     */
    fun setTaskUploading(taskId: Long) {
        uploadingTaskIds.add(taskId)
        val idx = tasks.indexOfFirst { it.taskId == taskId }
        if (idx != -1) {
            notifyItemChanged(idx)
        }
    }

    /**
     * Ids can be added before their tasks are present. The whole list is refreshed because the ids
     * may match any number of rows.
     */
    fun addUploadingTasks(taskIds: Set<Long>) {
        uploadingTaskIds.addAll(taskIds)
        notifyDataSetChanged()
    }

    /**
     * Clears only the tasks, not the uploading ids. Ids that are still stored will apply again if
     * the same tasks are added back.
     */
    fun clearTasks() {
        this.tasks.clear()
        notifyDataSetChanged()
    }

    /**
     * Removing an absent id does nothing. The matching row, if any, is still rebound so it hides
     * the progress bar and can show the upload controls again.
     */
    fun clearTaskUploading(taskId: Long) {
        if (uploadingTaskIds.isNotEmpty()) {
            uploadingTaskIds.remove(taskId)
        }
        val idx = tasks.indexOfFirst { it.taskId == taskId }
        if (idx != -1) {
            notifyItemChanged(idx)
        }
    }

    /**
     * The old rows are dropped before the new ones are added, so the list ends up exactly equal to
     * the argument.
     */
    fun replaceTasks(tasks: List<TaskModel>) {
        this.tasks.clear()
        this.tasks.addAll(tasks)
        notifyDataSetChanged()
    }

    /**
     * Classifies by the task at the position. A null task (a position at or past tasks.size)
     * becomes TYPE_EMPTY_BOTTOM. A taskId of -1 with typeUiTask 1 is a placeholder and with
     * typeUiTask 0 is a date separator. A taskId of -1 with any other typeUiTask also falls to
     * TYPE_EMPTY_BOTTOM. Example: with 5 tasks, position 5 yields null, so it is the bottom type.
     */
    override fun getItemViewType(position: Int): Int {
        val task = getTask(position)
        return when {
            task != null && task.taskId != -1L -> TYPE_TASK

            task != null && task.taskId == -1L && task.typeUiTask == 1 -> TYPE_NO_TASK
            task != null && task.taskId == -1L && task.typeUiTask == 0 -> TYPE_DAY_TASK
            else -> TYPE_EMPTY_BOTTOM
        }
    }

    /**
     * Only task cards and date separators take data. Placeholder and bottom rows show their layout
     * unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val task = getTask(position)

        when (getItemViewType(position)) {
            TYPE_TASK -> if (task != null) (holder as TaskViewHolder).bind(task)
            TYPE_DAY_TASK -> if (task != null) (holder as DateViewHolder).bindTitle(task.separatedDate)
            TYPE_NO_TASK -> (holder as EmptyViewHolder)
        }
    }

    /**
     * Any view type other than the three named ones inflates the bottom spacer layout. This
     * includes TYPE_EMPTY_BOTTOM.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TASK) {
            createTaskViewHolder(parent)
        } else if (viewType == TYPE_DAY_TASK) {
            createDateViewHolder(parent)
        } else if (viewType == TYPE_NO_TASK) {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.item_view_no_task, parent, false)
            EmptyViewHolder(v)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val v = inflater.inflate(R.layout.item_empty_bottom, parent, false)
            BottomSpacerViewHolder(v)
        }
    }

    private fun createDateViewHolder(parent: ViewGroup): DateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_task_date, parent, false)
        return DateViewHolder(v)
    }


    /**
     * Click listeners are attached once per holder, not once per bind. They look up the task from
     * the holder's current adapter position when the click happens, so a recycled holder reports
     * the task it now shows. If the position is -1 (no position), getTask returns null and no
     * callback runs.
     */
    private fun createTaskViewHolder(parent: ViewGroup): TaskViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_task_list, parent, false)
        val holder = TaskViewHolder(
            view,
            uploadingTaskIds,
            dateFormatter,
            needWifiForUpload,
            glideManager,
            stateResource
        )
        holder.itemView.setOnClickListener {
            getTask(holder.adapterPosition)?.let { item -> itemClickListener(item) }
        }

        // The upload button shares the row's position lookup. When no uploadClickListener was
        // given, a tap is ignored.
        holder.itemView.findViewById<TextView>(ViewIds.textViewUploadFiles).setOnClickListener {
            getTask(holder.adapterPosition)?.let { item -> uploadClickListener?.invoke(item) }
        }

        return holder
    }


    /**
     * Bounds-checked access: any position outside 0 until tasks.size, including -1 and the
     * trailing positions, gives null instead of throwing.
     */
    fun getTask(position: Int): TaskModel? {
        return if (position in 0 until tasks.size) tasks[position] else null
    }

    /**
     * Always one more than the task count, which is the trailing item, plus one more when
     * showBottomSpacer is set. Example: 3 tasks without the spacer gives 4.
     */
    override fun getItemCount(): Int {
        return tasks.size + 1 + if (showBottomSpacer) 1 else 0 // if bottom spacer added
    }

    class TaskViewHolder(
        view: View,
        private val uploadingIds: Set<Long>,
        private val dateFormatter: DateFormatter,
        private val needWifiForUpload: Boolean,
        private val glideManager: GlideImageLoader,
        private val stateResource: TimeChipStyle,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Captured from the freshly inflated layout before any bind changes it, so these hold the
         * layout's own colors for later restores.
         */
        private val defaultNameColors = view.findViewById<AppCompatTextView>(ViewIds.tvTaskName).textColors
        private val defaultClientColors = view.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).textColors

        fun bind(task: TaskModel) {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskId).text = task.taskId.toString()
            // Holders are recycled, so the layout's colors are restored before a status colors the row.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTextColor(defaultNameColors)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).setTextColor(defaultClientColors)

            // set bg color for updated task
            if (task.isUpdatedByPush) {
                // Both branches set a color, so a recycled row never keeps the yellow of a task
                // that was updated by push.
                itemView.findViewById<ConstraintLayout>(ViewIds.clTaskItem)
                    .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorYellow))
            } else {
                itemView.findViewById<ConstraintLayout>(ViewIds.clTaskItem)
                    .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorWhite))
            }

            // The status picks the icon. COMPLETED, ON_PAUSE and CANCELLED_WAIT_FILES also make
            // name and client bold and dark gray, and IN_PROGRESS colors them with the accent
            // color. The remaining listed statuses keep the layout colors restored above.
            when (task.status) {
                TaskStatus.TODO -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_task_to_do)
                }

                TaskStatus.IN_PROGRESS -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_task_in_work)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.colorAccent
                            )
                        )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.colorAccent
                            )
                        )
                }

                TaskStatus.COMPLETED -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_task_done)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, Typeface.BOLD
                    )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).setTypeface(
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).typeface, Typeface.BOLD
                    )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                }

                TaskStatus.ON_PAUSE -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_task_pause)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, Typeface.BOLD
                    )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).setTypeface(
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).typeface, Typeface.BOLD
                    )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                }

                TaskStatus.CANCELLED -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_task_cancelled)
                }

                TaskStatus.COMPLETED_WAIT_FILES -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_task_done_upload)
                }

                TaskStatus.CANCELLED_WAIT_FILES -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivTaskStatus)
                        .setImageResource(R.drawable.ic_cancelled_wait_files)
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, Typeface.BOLD
                    )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).setTypeface(
                        itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).typeface, Typeface.BOLD
                    )
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                    itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.textDarkGray))
                }

                else -> {}
            }

            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskStartTime).text =
                task.plannedStartDateTime

            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).text = task.plannedEndDateTime
            // This runs after the status block, so it is the last call to set the style of name
            // and client. getTypefaceStyle passes BOLD only for IN_PROGRESS and NORMAL for every
            // other status.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).setTypeface(
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).typeface, task.getTypefaceStyle()
            )
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).setTypeface(
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).typeface, task.getTypefaceStyle()
            )
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskName).text = task.name
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskClient).text = task.client
            // Hidden here first. The type check further down shows it again only for type 2.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskRepeat).visibility =
                View.GONE

            // Reads the set shared with the adapter. This is why setTaskUploading and
            // clearTaskUploading rebind the row.
            itemView.findViewById<ProgressBar>(ViewIds.progressBarUpload).visibility =
                    if (uploadingIds.contains(task.taskId)) View.VISIBLE else View.GONE

            val assignedImageUrl = task.assignedUser

            // The avatar shows only when epicId is nonzero and assignedUser is non-empty. Every
            // other case hides it, so a recycled row never shows a previous task's avatar.
            if (task.epicId != 0L) {
                if (!assignedImageUrl.isNullOrEmpty()) {
                    val photoView = itemView.findViewById<ImageView>(ViewIds.imageViewAvatarTaskList)
                    ViewUtils.show(photoView)
                    // The first characters of the two names are joined into a String. It is passed
                    // to the image loader along with the image reference.
                    val fullName =
                        "" + task.assignedFirstName.firstCharOrZero() + task.assignedSecondName.firstCharOrZero()
                    glideManager.loadAvatar(photoView, task.assignedUser, fullName)
                } else {
                    ViewUtils.hide(itemView.findViewById(ViewIds.imageViewAvatarTaskList))
                }
            } else ViewUtils.hide(itemView.findViewById(ViewIds.imageViewAvatarTaskList))

            // Sets the waiting-for-wifi text only when uploads need wifi and the task is in a
            // wait-files status. Otherwise the status text is hidden. The block at the end of bind
            // may show it again with other text.
            if (needWifiForUpload && (task.status == TaskStatus.COMPLETED_WAIT_FILES || task.status == TaskStatus.CANCELLED_WAIT_FILES)) {
                itemView.findViewById<TextView>(ViewIds.textViewUploadStatus).text =
                        itemView.context.getString(R.string.task_list_waiting_wifi)
                ViewUtils.show(itemView.findViewById(ViewIds.textViewUploadStatus))
            } else {
                ViewUtils.hide(itemView.findViewById(ViewIds.textViewUploadStatus))
            }

            // Type 2 rows show the remark label and hide group2 and the overdue label. The
            // location, contacts and end-time chip styling below apply only to other types.
            if (task.type == 2) {
                ViewUtils.show(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskRepeat))
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskRepeat).text =
                    itemView.context.getString(R.string.all_remark)
                ViewUtils.hide(itemView.findViewById<Group>(ViewIds.group2))
                ViewUtils.hide(itemView.findViewById(ViewIds.textViewOverdue))
            } else {
                ViewUtils.hide(itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskRepeat))

                ViewUtils.show(itemView.findViewById<Group>(ViewIds.group2))

                // Each location text is hidden when empty. The pin icon hides only when both are
                // empty. Example: a location name with empty location text shows the name and the
                // icon, but not the text view.
                if (task.locationName.isEmpty()) ViewUtils.hide(itemView.findViewById(ViewIds.tvTaskLocationName))
                else ViewUtils.show(itemView.findViewById(ViewIds.tvTaskLocationName))
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskLocationName).text = task.locationName

                if (task.locationText.isEmpty()) ViewUtils.hide(itemView.findViewById(ViewIds.tvTaskLocation))
                else ViewUtils.show(itemView.findViewById(ViewIds.tvTaskLocation))
                itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskLocation).text = task.locationText

                if (task.locationName.isEmpty() && task.locationText.isEmpty()) {
                    ViewUtils.hide(itemView.findViewById(ViewIds.ivLocation))
                } else {
                    ViewUtils.show(itemView.findViewById(ViewIds.ivLocation))
                }

                val contactsNameList = task.contactsNameList

                // set contacts data
                if (contactsNameList.isNullOrEmpty()) {
                    ViewUtils.hide(itemView.findViewById(ViewIds.rvContacts))
                } else {
                    // A new ContactAdapter and LinearLayoutManager are attached on every bind, so
                    // the nested list always shows this task's names.
                    val contactRecyclerView = itemView.findViewById<RecyclerView>(ViewIds.rvContacts)
                    ViewUtils.show(contactRecyclerView)
                    val contactAdapter = ContactAdapter()
                    contactAdapter.setContacts(task.contactsNameList as MutableList<String>)
                    itemView.findViewById<RecyclerView>(ViewIds.rvContacts).adapter = contactAdapter
                    itemView.findViewById<RecyclerView>(ViewIds.rvContacts).layoutManager =
                        LinearLayoutManager(itemView.context)
                }

                // overdue tasks get the highlighted end time chip
                if (task.isOverdue(dateFormatter)) {
                    applyOverdueStyle()
                } else {
                    applyDefaultStyle()
                }
            }

            // This is the counterpart of the wifi check above. When wifi is not required, a task
            // still waiting for files that is not uploading shows the upload-failed text with the
            // retry controls. Example: needWifiForUpload false with COMPLETED_WAIT_FILES and an id
            // not in the set. The status text is first hidden above, then shown here with the
            // failed text. Once the id is added, the controls hide and the progress bar shows.
            if (!needWifiForUpload && (task.status == TaskStatus.COMPLETED_WAIT_FILES || task.status == TaskStatus.CANCELLED_WAIT_FILES) && !uploadingIds.contains(task.taskId)) {
                ViewUtils.show(itemView.findViewById(ViewIds.textViewUploadInfo))
                ViewUtils.show(itemView.findViewById(ViewIds.textViewUploadFiles))
                ViewUtils.show(itemView.findViewById(ViewIds.textViewUploadStatus))
                itemView.findViewById<TextView>(ViewIds.textViewUploadStatus).text = itemView.context.getString(R.string.task_list_upload_failed)
            } else {
                ViewUtils.hide(itemView.findViewById(ViewIds.textViewUploadInfo))
                ViewUtils.hide(itemView.findViewById(ViewIds.textViewUploadFiles))
            }
        }

        /**
         * Sets the same five properties as applyOverdueStyle, so switching styles on a recycled
         * row replaces every one of them. Clearing the compound drawables removes the clock icon
         * the overdue style adds.
         */
        private fun applyDefaultStyle() {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).setTextColor(Color.BLACK)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).setPadding(stateResource.paddingLarge, 0, stateResource.paddingLarge, 0)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).backgroundTintList = stateResource.blackTint
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).setCompoundDrawables(null, null, null, null)
            itemView.findViewById<TextView>(ViewIds.textViewOverdue).visibility = View.GONE
        }

        /**
         * The start padding is small here because the white clock icon is drawn at the start of
         * the chip. The end padding stays large, as in the default style.
         */
        private fun applyOverdueStyle() {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).setTextColor(Color.WHITE)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).setPadding(stateResource.paddingSmall, 0, stateResource.paddingLarge, 0)
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).backgroundTintList = stateResource.disabledTint
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskEndTime).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_white, 0, 0, 0)
            itemView.findViewById<TextView>(ViewIds.textViewOverdue).visibility = View.VISIBLE
        }

        /**
         * Only affects name and client text. It is applied after the status block in bind.
         */
        private fun TaskModel.getTypefaceStyle(): Int {
            return if (status == TaskStatus.IN_PROGRESS) Typeface.BOLD else Typeface.NORMAL;
        }
    }

    class BottomSpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Separator rows only show the separatedDate string of their TaskModel.
     */
    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTitle(data: String) {
            itemView.findViewById<AppCompatTextView>(ViewIds.tvTaskDate).text = data

        }
    }

    /**
     * A real task gives its own taskId. Separators and placeholders give -1, and the trailing
     * positions give 0.
     */
    override fun getItemId(position: Int): Long {
        return getTask(position)?.taskId ?: 0
    }

    /**
     * These values are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TYPE_TASK = 0
        private const val TYPE_EMPTY_BOTTOM = 2
        private const val TYPE_DAY_TASK = 3
        private const val TYPE_NO_TASK = 4
    }
}
