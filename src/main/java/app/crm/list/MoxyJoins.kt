package app.crm.list

/*
 * What Moxy's annotation processor makes for the multi-choice CRM picker, found by these names:
 * the view state provider of the presenter (the tree's CrmModuleProvider) and the binder of the
 * fragment's presenter (TelneVelPresenterModule).
 */

class `CrmSelectPresenter$$ViewStateProvider` : CrmModuleProvider()

class `CrmFragment$$PresentersBinder` : TelneVelPresenterModule()
