/*
 * Passes the four date strings unchanged to the attached BacklogView. The router and error handler
 * come from BacklogPresenterFactory and are only stored here.
 */
package app.dialogs

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender

class BacklogPresenter(private val router: CommandSender, private val errorHandler: ErrorHandler) :
    BasePresenter<BacklogView>() {

    fun presentDates(plannedDateStart: String?, plannedDateEnd: String?, actualDateStart: String?, actualDateEnd: String?) {
        view().showDates(plannedDateStart, plannedDateEnd, actualDateStart, actualDateEnd)
    }

}
