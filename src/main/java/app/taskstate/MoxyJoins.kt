package app.taskstate

/* What Moxy's annotation processor makes for the task state filter: the binder of the fragment's presenter, which the tree holds as PagePresenterRegistry. */

class `FiltersFragment$$PresentersBinder` : PagePresenterRegistry()
