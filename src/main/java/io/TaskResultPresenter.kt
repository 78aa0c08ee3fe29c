/*
 * Presents a fixed list of report fields. It shows the list once the view attaches, relays row
 * clicks back to the view, and turns close and photo actions into router commands.
 */
package io

import app.constants.UrlRoute
import app.access.BasePresenter
import model.ReportField
import taskdetail.FieldType as ReportFormType
import app.command.CommandSender

class TaskResultPresenter(
    private val router: CommandSender,
    private val data: List<ReportField>
) : BasePresenter<TaskResultView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        view.showTaskResults(data)
    }

    fun onCloseClicked() {
        view.onBackClicked()
        router.sendReset()
    }

    fun onTaskResultClicked(taskResultData: ReportField) {
        view.onTaskResultClick(taskResultData)
    }

    fun openPhotoUrl(url: String, type: ReportFormType) {
        router.sendProperty(UrlRoute(url, isNotSignatureType(type)))
    }

    /**
     * Only SIGNATURE yields false, and every other type yields true.
     */
    private fun isNotSignatureType(type: ReportFormType) = when (type) {
        ReportFormType.SIGNATURE -> false
        else -> true
    }

}
