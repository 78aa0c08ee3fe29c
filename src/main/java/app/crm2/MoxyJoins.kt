package app.crm2

/*
 * What Moxy's annotation processor makes for the CRM tab, found by these names: the view state
 * provider of the presenter (the tree's MainScreenComponent) and the binder of the fragment's
 * presenter (MainScreenModule).
 */

class `CrmPresenter$$ViewStateProvider` : MainScreenComponent()

class `CrmFragment$$PresentersBinder` : MainScreenModule()
