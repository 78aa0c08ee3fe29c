/*
 * Picks the drawable icon for an epic's completion status; each status needs its own branch.
 */
package app.form.model

import aldalia.com.aldalia.R

fun EpicModel.statusIconRes(): Int = when (status) {
    CompletionState.TODO -> R.drawable.ic_epic_todo
    CompletionState.CANCELLED -> R.drawable.ic_epic_cancel
    CompletionState.COMPLETED -> R.drawable.ic_epic_completed
}
