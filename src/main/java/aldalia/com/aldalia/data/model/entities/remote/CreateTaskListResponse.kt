/*
 * Models the server reply for a created task, read by Gson with ids and dates kept as strings. It
 * extends ErrorModel, and toString adds that parent's text after the fields.
 */
package aldalia.com.aldalia.data.model.entities.remote

import app.network2.ErrorModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateTaskListResponse(
        @Expose @SerializedName("pk")
        val pk: String = "",
        @Expose @SerializedName("creator")
        val creator: String,
        @Expose @SerializedName("main_report_form")
        val mainReportForm: String = "",
        @Expose @SerializedName("main_cancel_form")
        val mainCancelForm: String = "",
        @Expose @SerializedName("location")
        val location: String = "",
        @Expose @SerializedName("description")
        val description: String = "",
        @Expose @SerializedName("planned_start_at_date")
        val plannedStartAtDate: String = "",
        @Expose @SerializedName("planned_start_at_time")
        val pannedStartAtTime: String = "",
        @Expose @SerializedName("planned_end_at")
        val plannedEndAt: String = "",
        @Expose @SerializedName("assigned_user")
        val assignedUser: String = ""
) : ErrorModel() {
    /**
     * Passes empty strings for pk and creator, and creator is the only parameter with no default.
     * Gson can use this no-argument constructor, so fields absent from the JSON keep their empty
     * defaults.
     */
    constructor() : this("", "")

    override fun toString(): String {
        // Adds super.toString() on a new line, so ErrorModel's text appears below the field list.
        return "CreateTaskListResponse(pk='$pk', creator='$creator', mainReportForm='$mainReportForm', mainCancelForm='$mainCancelForm', location='$location', description='$description', plannedStartAtDate='$plannedStartAtDate', pannedStartAtTime='$pannedStartAtTime', plannedEndAt='$plannedEndAt', assignedUser='$assignedUser')\n${super.toString()}"
    }
}
