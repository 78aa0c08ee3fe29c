package app.assignees

/* What Moxy's annotation processor makes for the assignee list, found by these names: the view state provider and the presenter binder. */

class `CreateTaskAssigneePresenter$$ViewStateProvider` : AssigneePresenterProvider()

class `AssigneeListFragment$$PresentersBinder` : AssigneePresenterBinder()
