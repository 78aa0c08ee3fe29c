/*
 * Declares the view contract for TaskAssignPresenter, adding nothing beyond TaskDetailsView.
 */
package taskassign.presenter

import app.taskdetails.TaskDetailsView

interface TaskAssignView : TaskDetailsView {

}
