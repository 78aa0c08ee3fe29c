package assignee

/* What Moxy's annotation processor makes for the single assignee search screen, found by this name: the binder of the fragment's presenter (the tree's TaskListAssigneePresenterProvider). */

class `AssigneeSearchFragment$$PresentersBinder` : TaskListAssigneePresenterProvider()
