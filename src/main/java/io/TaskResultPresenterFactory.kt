package io

import model.ReportField
import app.command.CommandSender

/**
 * Holds the router and data so a presenter can be built from them on demand.
 */
class TaskResultPresenterFactory(
    private val router: CommandSender,
    private val data: List<ReportField>
) {
    fun createPresenter(): TaskResultPresenter {
        return TaskResultPresenter(router, data)
    }
}
