/*
 * Names the fields by which a list of tasks can be ordered.
 */
package app.form.model

enum class TaskSortField {
    TIME,
    CREATE_TIME,
    TASK_STATUS,
    SYNC_STATUS,
    TASK_FORM,
    LOCATION
}
