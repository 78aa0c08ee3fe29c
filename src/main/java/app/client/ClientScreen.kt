package app.client

/**
 * AppComponent's `inject(screen: ClientScreen)`: the task detail pager opened from the task lists,
 * which injects its presenter and permission checker through App.appComponent.
 */
typealias ClientScreen = app.taskdetail.TaskDetailFragment
