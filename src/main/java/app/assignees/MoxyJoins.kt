package app.assignees

/*
 * What Moxy's annotation processor makes for the assignee list, found by these names: the view state
 * provider (the tree's) and the presenter binder. The tree's AssigneePresenter view state records an
 * older form of the view; TaskView's later calls come from its TaskViewState base.
 */

class `CreateTaskAssigneePresenter$$ViewStateProvider` : AssigneePresenterProvider()

class `AssigneeListFragment$$PresentersBinder` : AssigneePresenterBinder()
