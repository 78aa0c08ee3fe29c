package app.canceltask

import app.details.TaskListNavigator

// The form the cancel-task screen asks its parent for the task list by: the first tab, defaults kept.
fun TaskListNavigator.navigateToTaskListWithDefaults(tabIndex: Int) = navigateToTaskList(tabIndex)
