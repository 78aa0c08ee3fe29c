package app.tasks.assignee

/* What Moxy's annotation processor makes for the single assignee picker, found by these names: the view state provider and the presenter binder. */

class `AssigneePresenter$$ViewStateProvider` : AssigneeViewFactory()

class `AssigneeFragment$$PresentersBinder` : AssigneePresenterProvider()
