package epics

import app.contacts.TaskListAdapter
import app.contacts.TimeChipStyle
import app.date.DateFormatter
import app.form.model.TaskModel
import app.injection3.BaseFragment
import app.tasks.ui.TaskViewModel
import app.tasks5.TaskFilter
import image.GlideImageLoader

/* The epic task list's calls, joined to the names their classes have. */

internal val BaseFragment.glide: GlideImageLoader
    get() = glideManager

/** The task list adapter under the argument names the epic list passes. */
internal fun TaskListAdapter(
    glideManager: GlideImageLoader,
    itemClickListener: (TaskModel) -> Unit,
    dateFormatter: DateFormatter,
    hierarchical: Boolean,
    chipStyle: TimeChipStyle,
    uploadTaskClick: ((TaskModel) -> Unit)? = null
) = TaskListAdapter(glideManager, itemClickListener, dateFormatter, hierarchical, chipStyle, uploadTaskClick)

internal fun TaskViewModel.loadTasksForEpic(epicId: Long, taskFilter: TaskFilter) = getTasksForEpic(epicId, taskFilter)
