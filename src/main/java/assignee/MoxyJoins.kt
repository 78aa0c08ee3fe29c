package assignee

/* What Moxy's annotation processor makes for the single assignee search, found by this name: the view state provider of the presenter (the tree's TaskListAssigneeModule). */

class `AssigneeSearchPresenter$$ViewStateProvider` : TaskListAssigneeModule()
