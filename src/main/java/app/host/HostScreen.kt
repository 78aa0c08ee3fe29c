package app.host

/**
 * AppComponent's `inject(screen: HostScreen)`: the current-task detail pager, which injects its
 * presenter and permission checker through App.appComponent.
 */
typealias HostScreen = taskdetail.CurrentTaskFlowFragment
