package app.crm3

/*
 * What Moxy's annotation processor makes for the company list, found by these names: the view
 * state provider of the presenter (the tree's CrmPresenterProvider) and the binder of the
 * fragment's presenter (CrmPresenterSetup).
 */

class `CrmPresenter$$ViewStateProvider` : CrmPresenterProvider()

class `CrmFragment$$PresentersBinder` : CrmPresenterSetup()
