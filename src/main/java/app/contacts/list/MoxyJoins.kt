package app.contacts.list

/*
 * What Moxy's annotation processor makes for the contact list, found by these names: the view
 * state provider of the presenter (the tree's ContactListModule) and the binder of the fragment's
 * presenter (ContactListPresenterModule).
 */

class `ContactPresenter$$ViewStateProvider` : ContactListModule()

class `ContactFragment$$PresentersBinder` : ContactListPresenterModule()
