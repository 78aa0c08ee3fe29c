package app.progressscreen

import java.util.Calendar
import java.util.Date

/**
 * Defaults to the last month: one calendar month back until now.
 */
class InvoiceDateRange {
    var startDate: Date
    var endDate: Date

    init {
        val cal1 = Calendar.getInstance()
        // On a date the previous month lacks, Calendar clamps to that month's last day.
        cal1.add(Calendar.MONTH, -1)
        startDate = cal1.time
        endDate = Date()
    }
}
