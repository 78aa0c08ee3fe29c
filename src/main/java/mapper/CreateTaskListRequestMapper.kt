/*
 * Builds the create-task-list request from the user's task selection and turns local date and time
 * strings into UTC timestamps. Every conversion goes through parseDateTime, which reads "date
 * time" in the device zone, and utcFormat then writes the result in the same pattern. Both
 * formatters are instance fields that every call reuses.
 */
package mapper

import app.model.PlanType
import app.task.ui.TaskAttributesSelection
import app.util3.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListRequest

class CreateTaskListRequestMapper {
    private var localFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private var utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun formatStartAt(startAtDate: String?, startAtTime: String?): String {
        return utcFormat.format(parseDateTime(startAtDate, startAtTime).time)
    }

    fun formatEndAt(endAtDate: String?, endAtTime: String?): String {
        return utcFormat.format(parseDateTime(endAtDate, endAtTime).time)
    }

    fun toCreateRequest(attrs: TaskAttributesSelection): CreateTaskListRequest {
        val request = CreateTaskListRequest()
        // Missing dates are filled with DateUtils' current date and written back into attrs, so
        // the caller's selection changes. Times get no default.
        if (attrs.startAtDate == null) {
            attrs.startAtDate = DateUtils.getCurrentDate()
        }
        if (attrs.endAtDate == null) {
            attrs.endAtDate = DateUtils.getCurrentDate()
        }

        request.plannedEndAt = utcFormat.format(parseDateTime(attrs.endAtDate, attrs.endAtTime).time)
        request.plannedStartAt = utcFormat.format(parseDateTime(attrs.startAtDate, attrs.startAtTime).time)
        request.allDay = attrs.fullDayTask ?: false
        request.assets = attrs.asset?.pk?.let(::listOf) ?: emptyList()
        request.contacts = attrs.contact?.pk?.let(::listOf) ?: attrs.taskContacts ?: emptyList()
        request.mainReportForm = attrs.form?.pk?.toLong()
        request.location = attrs.location?.pk?.toLong()
        request.assignedUser = attrs.assignee?.user?:""
        request.description = attrs.description
        request.type = PlanType.DEFAULT.i

        return request
    }

    /**
     * The text must match yyyy-MM-dd HH:mm in the device zone. A null time gives text ending in
     * "null", so the parse throws ParseException. For example, 09:30 local in a zone two hours
     * ahead of UTC comes out of utcFormat as 07:30.
     */
    fun parseDateTime(date: String?, time: String?): Date {
        return localFormat.parse("$date $time")!!
    }
}
