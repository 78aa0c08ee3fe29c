/*
 * The view contract TaskDetailPresenter drives, adding nothing to TaskView.
 */
package app.taskdetail

import app.access.TaskView

interface TaskDetailView : TaskView
