package app.tasklist

import app.di.providers3.ScreenProvidersModule

/**
 * The bindings the task list feature adds to the graph, made with the tab's router; the search
 * screens take them too.
 */
typealias TaskListModule = ScreenProvidersModule
