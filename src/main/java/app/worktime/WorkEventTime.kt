/*
 * Pairs a trigger time in milliseconds with the kind of work event it fires.
 */
package app.worktime

data class WorkEventTime(val time: Long, val event: WorkEventType)
