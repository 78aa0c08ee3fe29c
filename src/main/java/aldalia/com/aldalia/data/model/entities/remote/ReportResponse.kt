/*
 * Gson-mapped report for one date: time in and time out, then task, break, other, work and total
 * durations and util, all held as strings exactly as received, plus an optional list of
 * UserSchedule entries.
 */
package aldalia.com.aldalia.data.model.entities.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReportResponse (

	@Expose
	@SerializedName("date")
	var date: String,

	@Expose
	@SerializedName("time_in")
	val timeIn: String,

	@Expose
	@SerializedName("time_out")
	val timeOut: String,

	@Expose
	@SerializedName("task_time")
	val taskTime: String,

	@Expose
	@SerializedName("break_time")
	val breakTime: String,

	@Expose
	@SerializedName("other_time")
	val otherTime: String,

	@Expose
	@SerializedName("work_time")
	val workTime: String,

	@Expose
	@SerializedName("total_time")
	val totalTime: String,

	@Expose
	@SerializedName("util")
	val util: String,

	@Expose
	@SerializedName("user_schedule")
	val userSchedules: List<UserSchedule>?
)
