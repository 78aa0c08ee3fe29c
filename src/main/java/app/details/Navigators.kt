package app.details

/*
 * The names some screens give the parent-screen navigators of this package.
 */

typealias ToBacklogDetailNavigator = BacklogDetailNavigator

typealias ToTaskListNavigator = TaskListNavigator

typealias ToTaskNavigator = TaskNavigator
