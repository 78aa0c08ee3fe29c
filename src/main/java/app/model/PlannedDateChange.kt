package app.model

/**
 * Says which planned datetime fields a change touches.
 */
enum class PlannedDateChange {
    CHANGE_PLANNED_START_AT, //only planned start at change
    CHANGE_PLANNED_END_AT, //only planned end at change
    CHANGE_BOTH_PLANNED_DATETIME
}
