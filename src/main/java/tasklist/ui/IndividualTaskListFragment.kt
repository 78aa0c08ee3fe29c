package tasklist.ui

/**
 * The name the tasks tab's pager gives this package's TaskListFragment (its first tab).
 */
typealias IndividualTaskListFragment = TaskListFragment
