/*
 * Holds one report row's display-ready text values, plus planned start and end time lists that may
 * be null.
 */
package app.filter

class ReportRow(
    val date: String,
    val timeIn: String,
    val timeOut: String,
    val taskTime: String,
    val breakTime: String,
    val otherTime: String,
    val workTime: String,
    val totalTime: String,
    val util: String,
    val startPlannedTime: List<String>?,
    val endPlannedTime: List<String>?,
)
