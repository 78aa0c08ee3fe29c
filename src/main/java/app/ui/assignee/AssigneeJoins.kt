package app.ui.assignee

import createtask.AssigneeListPresenter

/*
 * What Moxy's annotation processor makes for the assignee picker: the binder of its injected
 * presenter (the tree's PresenterBinder).
 */
class `AssigneeFragment$$PresentersBinder` : PresenterBinder()

/** The last page the presenter received, read as the screen reads it: getLastResponse(). */
val AssigneeListPresenter.lastResponse get() = getLastResponse()
