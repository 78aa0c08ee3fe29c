package main

/*
 * The parent-screen navigators, which the screens that import them from here know under these
 * names; they stand in app.details.
 */

typealias ToBacklogDetailNavigator = app.details.BacklogDetailNavigator

typealias ToCurrentTaskNavigator = app.details.DefaultTabOpener
