package app.tasklist

import app.di.providers3.ScreenModuleProvider

/**
 * The task list feature's part of the graph is the screens' provider component (the task list
 * and the backlog, epic, filter screens under it): AppComponent creates it for App, which keeps it
 * until the screen releases it.
 */
typealias TaskListComponent = ScreenModuleProvider
