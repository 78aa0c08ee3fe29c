package app.crm.filter

/*
 * What Moxy's annotation processor makes for the CRM filter screen, found by these names: the view
 * state provider of the presenter (the tree's FilterViewModule) and the binder of the fragment's
 * presenter (FilterModule).
 */

class `CrmFilterPresenter$$ViewStateProvider` : FilterViewModule()

class `CrmFiltersFragment$$PresentersBinder` : FilterModule()
