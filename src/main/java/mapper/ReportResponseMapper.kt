/*
 * Turns remote report rows into display rows. It reformats the ISO day and the planned schedule
 * slot times into short, locale-named strings and formats utilisation to two decimals, passing the
 * other time totals through unchanged.
 */
package mapper

import app.filter.ReportRow
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.ReportResponse

class ReportResponseMapper @Inject constructor() : Mapper<ReportResponse, ReportRow> {

    /**
     * These formatters use the device locale for month names. They keep mutable state, so one
     * mapper instance should be used by only one thread at a time.
     */
    private val dateFormat     = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
    private val timeFormat     = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
    private val isoDateFormat  = SimpleDateFormat("yyyy-MM-dd",  Locale.getDefault())
    private val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    override fun transform(entity: ReportResponse): ReportRow {
        val timeInList = mutableListOf<String>()
        val timeOutList = mutableListOf<String>()

        // A null schedule list leaves both lists empty. Each slot adds one start and one end entry
        // at the same index. Text that does not match the ISO pattern makes parse throw
        // ParseException rather than return null.
        entity.userSchedules?.forEach { slot ->
            timeInList.add(timeFormat.format(isoDateTimeFormat.parse(slot.startDatetime)!!))
            timeOutList.add(timeFormat.format(isoDateTimeFormat.parse(slot.endDatetime)!!))
        }

        // util is printed with two decimals in the default locale, so 0.8567 becomes "0.86", or
        // "0,86" where a comma is the decimal separator.
        return ReportRow(
            date = dateFormat.format(isoDateFormat.parse(entity.date)!!),
            timeIn = entity.timeIn,
            timeOut = entity.timeOut,
            taskTime = entity.taskTime,
            breakTime = entity.breakTime,
            otherTime = entity.otherTime,
            workTime = entity.workTime,
            totalTime = entity.totalTime,
            util = String.format("%.2f", entity.util.toFloat()),
            startPlannedTime = timeInList,
            endPlannedTime = timeOutList,
        )
    }

    /**
     * Forwards to Mapper.ListMapping.transformAll with this mapper.
     */
    fun toReportSummaries(list: List<ReportResponse> ): List<ReportRow>{
        return Mapper.ListMapping.transformAll(this, list)
    }
}
