package app.assignee

/* What Moxy's annotation processor makes for the assignee search, found by this name: the view state provider of the presenter (the tree's TaskListModule). */

class `SearchAssigneePresenter$$ViewStateProvider` : TaskListModule()
