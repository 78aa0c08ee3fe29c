/*
 * Stages of a shift; WorkScheduler maps each one to its own tagged alarm.
 */
package app.worktime

enum class WorkEventType {
    PRE_START,
    START,
    PRE_FINISH,
    FINISH,
    AUTO_FINISH
}
