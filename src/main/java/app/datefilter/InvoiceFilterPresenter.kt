/*
 * Edits a start and end date as local copies and writes them to the InvoiceDateRange only when
 * apply is pressed, so closing leaves the stored range unchanged. Dates become picker fields
 * through toCalendar and display text through DateFormatHelper.
 */
package app.datefilter

import app.access.BasePresenter
import app.command.CommandSender
import app.progressscreen.InvoiceDateRange
import extensions.startOfDay
import extensions.toCalendar
import invoice.usecase.DateFormatHelper
import java.util.Calendar
import java.util.Date

class InvoiceFilterPresenter(private val router: CommandSender,
                             private val invoiceFilter: InvoiceDateRange,
                             private val interactor: DateFormatHelper) : BasePresenter<InvoiceFilterView>() {
    /**
     * Working copies taken from invoiceFilter when the presenter is built.
     */
    private var startDate: Date = invoiceFilter.startDate

    private var endDate: Date = invoiceFilter.endDate


    /**
     * Both fields are refilled on every attach, so a recreated view shows the dates being edited.
     */
    override fun attachView(view: InvoiceFilterView) {
        super.attachView(view)
        this.view.showStartDate(interactor.formatDate(startDate))
        this.view.showEndDate(interactor.formatDate(endDate))
    }

    fun onStartDateClicked() {
        val calendar = startDate.toCalendar()
        view.showStartDatePicker(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
    }

    fun onStartDateSet(year: Int, month: Int, day: Int) {
        startDate = interactor.toDate(year, month, day)
        view.showStartDate(interactor.formatDate(startDate))
        // A start date after the end date moves the end date along with it
        if (startDate.startOfDay().after(endDate.startOfDay())) {
            endDate = startDate
            view.showEndDate(interactor.formatDate(endDate))
        }
    }


    fun onEndDateClicked() {
        val calendar = endDate.toCalendar()
        view.showEndDatePicker(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], startDate.toCalendar())
    }

    fun onEndDateSet(year: Int, month: Int, day: Int) {
        endDate = interactor.toDate(year, month, day)
        view.showEndDate(interactor.formatDate(endDate))
    }

    fun onApplyClicked() {
        // Both dates are stored before applied emits, so anything listening reads the new range.
        // The router is reset afterwards.
        invoiceFilter.startDate = startDate
        invoiceFilter.endDate = endDate
        invoiceFilter.applied.onNext(Unit)
        router.sendReset()
    }

    fun onCloseClicked() {
        router.sendReset()
    }
}
