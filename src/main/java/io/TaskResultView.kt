/*
 * Operations the task result presenter calls on its screen, in addition to those from TaskView.
 */
package io

import app.access.TaskView
import model.ReportField

interface TaskResultView : TaskView {

    fun onTaskResultClick(taskResultData: ReportField)

    fun showTaskResults(data: List<ReportField>)

    fun onBackClicked()

}
