package taskassign.presenter

/* What Moxy's annotation processor makes for the watched task's presenter, found by this name: its view state provider. */

class `TaskAssignPresenter$$ViewStateProvider` : TaskViewStateProvider()
