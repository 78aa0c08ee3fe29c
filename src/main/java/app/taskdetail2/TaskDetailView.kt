/*
 * The screen contract the presenter drives: tab filter, search toggle, list or empty states, and
 * prompts.
 */
package app.taskdetail2

import app.access.TaskView

interface TaskDetailView : TaskView {
    
    fun setSearchEnabled(enabled: Boolean)
    fun setFilterVisible(visible: Boolean)
    fun showEmptyState()
    fun showTaskList()
    fun showPermissionDenied()
    fun clearSelection()
    fun showRequiredInfoPrompt()
}
