package app.taskstate

import delegates.SessionStore

/* The filter screen's calls, joined to the names their classes have. */

internal fun TaskStatusAdapter(itemHandler: (TaskStatus) -> Unit) = TaskStatusAdapter(clickListener = itemHandler)

internal fun TaskStateAdapter(itemHandler: (TaskState) -> Unit) = TaskStateAdapter(clickListener = itemHandler)

/** A resumed full-screen screen hides the bottom bar; onDestroyView shows it again. */
internal fun SessionStore.onResume() = hide()
