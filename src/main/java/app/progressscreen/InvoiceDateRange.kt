package app.progressscreen

import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date

/**
 * Defaults to the last month: one calendar month back until now.
 */
class InvoiceDateRange {
    var startDate: Date
    var endDate: Date

    /** Emits each time a range is applied (InvoiceFilterPresenter), so the order list loads it. */
    val applied: PublishSubject<Unit> = PublishSubject.create()

    init {
        val cal1 = Calendar.getInstance()
        // On a date the previous month lacks, Calendar clamps to that month's last day.
        cal1.add(Calendar.MONTH, -1)
        startDate = cal1.time
        endDate = Date()
    }
}
