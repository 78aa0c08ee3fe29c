/*
 * Lists the button layouts the form controller picks from, based on task status, whether a current
 * task exists, nested fields and the cancel form.
 */
package app.taskform

enum class ControlButtonsState {
    WATCH_CLICKED_TODO_CURRENT_EMPTY,
    WATCH_CLICKED_TODO_CURRENT_IN_PROGRESS,
    WATCH_CLICKED_DONE_CURRENT_EMPTY,
    WATCH_CLICKED_DONE_CURRENT_IN_PROGRESS,
    WATCH_CLICKED_PAUSED_CURRENT_EMPTY,
    WATCH_CLICKED_PAUSED_CURRENT_IN_PROGRESS,
    IN_PROGRESS_NOT_READY,
    IN_PROGRESS_READY,
    NESTED,
    CANCEL
}
