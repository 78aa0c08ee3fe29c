package app.taskdetail2

/*
 * What Moxy's annotation processor makes for the CRM detail screen, found by this name: the tree's
 * binder of the injected presenter.
 */
class `CrmDetailFragment$$PresentersBinder` : ActivityPresenterModule()
