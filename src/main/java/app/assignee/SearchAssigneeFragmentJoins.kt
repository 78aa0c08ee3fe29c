package app.assignee

/* What Moxy's annotation processor makes for the assignee search screen, found by this name: the binder of the fragment's presenter (the tree's TaskListPresenterFactory). */

class `SearchAssigneeFragment$$PresentersBinder` : TaskListPresenterFactory()
